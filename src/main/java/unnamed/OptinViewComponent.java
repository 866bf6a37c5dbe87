/*
 * Dependency-injection component that supplies an OptinView with its callback. A Builder must
 * receive an OptinDependencies before build is called. inject then makes an OptinCallback from
 * that dependency set through OptinCallbackFactory, together with values that ValueMapper and
 * DetailsMapper derive from the same set. OptinViewBinder then attaches the callback to the view.
 */
package unnamed;

import com.lormevan.consumer.ui.view.OptinView;

public final class OptinViewComponent implements OptinViewInjector {
    public final OptinDependencies component;
    public final OptinViewComponent self;

    public static final class Builder {
        public OptinDependencies component;

        public Builder() {
        }

        public OptinViewInjector build() {
            // Guards against build being called before component(...) has supplied the
            // dependencies.
            NullChecks.requireSet(this.component, OptinDependencies.class);
            return new OptinViewComponent(this.component);
        }

        public Builder component(OptinDependencies dependencies) {
            this.component = NullChecks.requireNonNullValue(dependencies);
            return this;
        }
    }

    public OptinViewComponent(OptinDependencies component) {
        this.self = this;
        this.component = component;
    }

    public static Builder builder() {
        return new Builder();
    }

    public final OptinCallback buildDependencies() {
        // A new callback is built on every injection, so each view gets its own instance and
        // nothing is cached here.
        return OptinCallbackFactory.create(this.component, ValueMapper.toValue(this.component), DetailsMapper.mapToModel(this.component));
    }

    public final OptinView injectOptinView(OptinView optinView) {
        OptinViewBinder.setOptinCallback(optinView, buildDependencies());
        return optinView;
    }

    @Override
    public void inject(OptinView optinView) {
        injectOptinView(optinView);
    }
}
