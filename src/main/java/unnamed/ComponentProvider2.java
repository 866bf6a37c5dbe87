/*
 * Builds a ProvidedComponent from a ComponentDependency. setComponent must run before
 * buildComponent, which checks the dependency through BuilderChecks. The constructor ignores its
 * argument.
 */
package unnamed;

public final class ComponentProvider2 {

   public ComponentDependency component;


   public ComponentProvider2(byte[] marker) {}

   public final ProvidedComponent buildComponent() {
      BuilderChecks.checkBuilderRequirement(this.component, ComponentDependency.class);
      return new ProvidedComponentImpl(this.component);
   }

   public final void setComponent(ComponentDependency component) {
      this.component = component;
   }
}
