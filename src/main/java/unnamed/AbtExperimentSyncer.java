package unnamed;

import android.content.Context;

import com.google.firebase.abt.AbtException;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Deque;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Sets experiments as Analytics conditional user properties under one origin name, and keeps the
 * count of properties for that origin under the limit Analytics reports.
 */
public class AbtExperimentSyncer {

  public final Provider<AnalyticsConnector> analyticsProvider;

  public final String originName;

  /**
   * Cache for {@link AnalyticsConnector#getMaxUserProperties(String)} ({@code null} until first
   * read). It is filled lazily by {@link #getMaxConditionalProperties()}.
   */
  public Integer maxConditionalProperties;

  /**
   * Creates a syncer that sets experiments in Analytics under the given origin name.
   *
   * @param analyticsProvider The analytics connector provider
   * @param originServiceName The experiment source, used as the origin name for updates and as a
   *     filter when reading the experiments back.
   */
  public AbtExperimentSyncer(
          Context context, Provider<AnalyticsConnector> analyticsProvider, String originServiceName) {
    this.analyticsProvider = analyticsProvider;
    originName = originServiceName;
    maxConditionalProperties = null;
  }

  /** Converts each experiment map into an {@link AbtExperimentInfo}. */
  public static List<AbtExperimentInfo> toExperiments(List<Map<String, String>> experiments)
          throws AbtException {
    // Every map is converted before any Analytics call is made, so one map that fails conversion
    // throws here and leaves the existing experiments as they were.
    List<AbtExperimentInfo> convertedExperiments = new ArrayList<>();
    for (Map<String, String> experiment : experiments) {
      convertedExperiments.add(AbtExperimentInfo.fromMap(experiment));
    }
    return convertedExperiments;
  }

  /** Sets an A/B Testing experiment as a conditional user property in Analytics. */
  public final void setConditionalProperty(AnalyticsConnector.ConditionalUserProperty property) {
    analyticsProvider.get().setConditionalUserProperty(property);
  }

  /**
   * Sets the given experiments in Analytics, first clearing the oldest conditional properties
   * so that the maximum number of conditional user properties is not exceeded.
   */
  public final void setExperiments(List<AbtExperimentInfo> experimentPayloads) {
    // The deque starts with the properties already active, so the limit check counts them as well
    // as the new ones.
    Deque<AnalyticsConnector.ConditionalUserProperty> clearedConditionalProperties =
            new ArrayDeque<>(getActiveConditionalProperties());
    int maxConditionalProperties = getMaxConditionalProperties();

    for (AbtExperimentInfo experimentInfo : experimentPayloads) {
      // With a limit of 3, active [A, B, C] and new [D, E], A is cleared for D and then B for E,
      // leaving [C, D, E]. A batch larger than the limit evicts its own earlier entries the same
      // way.
      while (clearedConditionalProperties.size() >= maxConditionalProperties) {
        // Clear one conditional user property (FIFO) so we can set a new experiment
        String name = clearedConditionalProperties.pollFirst().name;
        clearConditionalProperty(name);
      }

      AnalyticsConnector.ConditionalUserProperty property =
              experimentInfo.toConditionalUserProperty(originName);
      setConditionalProperty(property);
      // Appended at the tail, so a property set in this call is the last one chosen for eviction.
      clearedConditionalProperties.offer(property);
    }
  }

  /** Gets the experiments currently set as conditional user properties for this origin. */
  public final List<AnalyticsConnector.ConditionalUserProperty> getActiveConditionalProperties() {
    // Calling this twice can return different lists, so callers that need one snapshot read it
    // once.
    return analyticsProvider.get().f(originName, "");
  }

  /**
   * Filter and return the experiments with experiment ids that were not set as conditional user
   * properties in Analytics yet.
   */
  public final ArrayList<AbtExperimentInfo> filterNewExperiments(
          List<AbtExperimentInfo> experimentInfoList, Set<String> existingExperimentIds) {
    ArrayList<AbtExperimentInfo> experimentPayloadsToActivate = new ArrayList<>();

    for (AbtExperimentInfo experimentPayload : experimentInfoList) {
      // only add new experiment ids. If an experiment already exists as a conditional user
      // property, we don't want to duplicate it.
      if (!existingExperimentIds.contains(experimentPayload.b())) {
        experimentPayloadsToActivate.add(experimentPayload);
      }
    }
    return experimentPayloadsToActivate;
  }

  /** Filter and return the conditional user properties with experiment ids not included in a set. */
  public final ArrayList<AnalyticsConnector.ConditionalUserProperty> filterRemovedProperties(
          List<AnalyticsConnector.ConditionalUserProperty> activeProperties,
          Set<String> activeExperiments) {
    ArrayList<AnalyticsConnector.ConditionalUserProperty> removedConditionalProperties =
            new ArrayList<>();

    for (AnalyticsConnector.ConditionalUserProperty property : activeProperties) {
      // Anything whose name is not in the set is returned, including properties from earlier syncs
      // that the new list leaves out.
      if (!activeExperiments.contains(property.name)) {
        removedConditionalProperties.add(property);
      }
    }
    return removedConditionalProperties;
  }

  /** Lazily loads and caches the maximum number of conditional user properties. */
  public final int getMaxConditionalProperties() {
    if (maxConditionalProperties == null) {
      // The result is boxed into the cache, so only the first call reaches Analytics.
      maxConditionalProperties = analyticsProvider.get().getMaxUserProperties(originName);
    }
    return maxConditionalProperties;
  }

  /**
   * Clears all experiments, essentially deactivating Firebase A/B Testing experiments for the
   * given origin (experiment source) in Analytics.
   */
  public void clearAllExperiments() throws AbtException {
    // Throws before reading Analytics state when no Analytics instance is available.
    checkAnalyticsAvailable();
    clearConditionalProperties(getActiveConditionalProperties());
  }

  /** Clears a conditional user property by its name. */
  public final void clearConditionalProperty(String conditionalPropertyName) {
    analyticsProvider
            .get()
            .clearConditionalUserProperty(conditionalPropertyName, null, null);
  }

  /** Clears each of the given conditional user properties by its name. */
  public final void clearConditionalProperties(
          Collection<AnalyticsConnector.ConditionalUserProperty> previousConditionalProperties) {
    for (AnalyticsConnector.ConditionalUserProperty property : previousConditionalProperties) {
      clearConditionalProperty(property.name);
    }
  }

  /**
   * Replaces all of the Firebase A/B Testing experiments in Analytics with new experiments
   * identified by the given list of experiment information.
   *
   * @param replacementExperiments List of experiment information used to create user properties to
   *                               set in Analytics.
   */
  public void replaceExperiments(List<Map<String, String>> replacementExperiments)
          throws AbtException {
    // Analytics availability is checked before the null check, so a missing Analytics is reported
    // even when the list is also null.
    checkAnalyticsAvailable();
    if (replacementExperiments == null)
      throw new IllegalArgumentException("The replacementExperiments list is null.");
    updateExperiments(toExperiments(replacementExperiments));
  }

  /**
   * Updates the A/B Testing experiments with ones from given list of experiment information.
   * An empty list clears all experiments.
   *
   * @param newExperimentInfo List of experiment info payloads used to create conditional user
   *                          properties for Analytics.
   */
  public final void updateExperiments(List<AbtExperimentInfo> newExperimentInfo) throws AbtException {
    // An empty list takes the clear-all path, which also throws if Analytics is unavailable.
    if (newExperimentInfo.isEmpty()) {
      clearAllExperiments();
      return;
    }

    // Get the experiment ids of the new experiments
    Set<String> newExperimentIds = new HashSet<>();
    for (AbtExperimentInfo experimentPayload : newExperimentInfo) {
      newExperimentIds.add(experimentPayload.b());
    }

    // Get all of the active conditional user properties, and clear the ones whose experiment ids
    // are not among the new experiments.
    List<AnalyticsConnector.ConditionalUserProperty> activeConditionalProperties =
            getActiveConditionalProperties();

    // A property's name is its experiment id.
    Set<String> previousExperimentIds = new HashSet<>();
    for (AnalyticsConnector.ConditionalUserProperty property :
            activeConditionalProperties) {
      previousExperimentIds.add(property.name);
    }

    // Removed experiments are cleared before new ones are set, so setExperiments reads the smaller
    // active list and evicts fewer of the experiments being kept.
    clearConditionalProperties(filterRemovedProperties(activeConditionalProperties, newExperimentIds));

    // Add A/B Testing experiments. Don't include the ones that are already set
    setExperiments(filterNewExperiments(newExperimentInfo, previousExperimentIds));
  }

  /**
   * Only replaceExperiments and clearAllExperiments call this check; the other public methods call
   * Analytics directly.
   */
  public final void checkAnalyticsAvailable() throws AbtException {
    if (analyticsProvider.get() == null) {
      throw new AbtException(
              "The Analytics SDK is not available."
                      + " Please check that the Analytics SDK is included in your app dependencies.");
    }
  }
}
