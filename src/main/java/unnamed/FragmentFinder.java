/*
 * The Companion holds helpers that look up fragments in an activity's support FragmentManager.
 * They find the first fragment a predicate accepts, the first with a given tag, the top entry of a
 * back stack, and whether at most one fragment is added. Every method that takes an activity
 * accepts null and returns null, or true for hasSingleAddedFragment, instead of failing.
 * findFragmentDefault$default is the entry point for calls that omit the fragment manager, which
 * then falls back to the activity's own manager.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.jvm.internal.Intrinsics;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.Iterator;

public final class FragmentFinder {
    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public Companion() {
        }

        // A set bit 2 in the mask means the fragment manager argument was left out.
        public static Fragment findFragmentDefault$default(Companion companion, FragmentActivity activity, FragmentManager fragmentManager, Function1 filter, int mask, Object marker) {
            // Only the manager argument has a default. The activity and filter are passed through
            // unchanged.
            if ((mask & 2) != 0) {
                fragmentManager = null;
            }
            return companion.findFragment(activity, fragmentManager, filter);
        }

        public final BaseFragment findFragmentOfType(FragmentActivity activity, FragmentManager optionalFragmentManager, Function1<? super BaseFragment, Boolean> filter) {
            Intrinsics.checkNotNullParameter(filter, "filter");
            // An explicit fragment manager takes priority. Otherwise the activity's support
            // manager is used, and with neither of them the result is null.
            FragmentManager supportFragmentManager = optionalFragmentManager == null ? activity == null ? null : activity.getSupportFragmentManager() : optionalFragmentManager;
            Object found = null;
            Iterable fragments = supportFragmentManager == null ? null : supportFragmentManager.getFragments();
            if (fragments != null) {
                Iterator iterator = fragments.iterator();
                do {
                    if (!iterator.hasNext()) {
                        break;
                    }
                    Object next = iterator.next();
                    Fragment fragment = (Fragment) next;
                    // Fragments that are not a BaseFragment reach the filter as null, so the
                    // filter decides whether null counts as a match.
                    BaseFragment fragsToCheck = fragment instanceof BaseFragment ? (BaseFragment) fragment : null;
                    if (filter.invoke(fragsToCheck).booleanValue()) {
                        found = next;
                        break;
                    }
                } while (true);
            }
            // If the filter accepted a non-BaseFragment by returning true for null, the search
            // stops at that fragment and the result is still null.
            return found instanceof BaseFragment ? (BaseFragment) found : null;
        }

        public final Fragment findFragment(FragmentActivity activity, FragmentManager optionalFragmentManager, Function1<? super Fragment, Boolean> filter) {
            Intrinsics.checkNotNullParameter(filter, "filter");
            FragmentManager supportFragmentManager = optionalFragmentManager == null ? activity == null ? null : activity.getSupportFragmentManager() : optionalFragmentManager;
            if (supportFragmentManager == null) {
                return null;
            }
            Iterable fragments = supportFragmentManager.getFragments();
            Object found = null;
            if (fragments != null) {
                Iterator iterator = fragments.iterator();
                Object candidate;
                // The loop ends on the first fragment the filter accepts, taken in list order.
                // When the iterator runs out instead, candidate is null.
                do {
                    if (!iterator.hasNext()) {
                        candidate = null;
                        break;
                    }
                    candidate = iterator.next();
                } while (!filter.invoke((Fragment) candidate).booleanValue());
                found = candidate;
            }
            return (Fragment) found;
        }

        public final Fragment findFragmentByTag(FragmentActivity activity, String optionalTag) {
            Object found = null;
            if (activity == null) {
                return null;
            }
            FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
            Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "activity.supportFragmentManager");
            Iterable<Fragment> fragments = supportFragmentManager.getFragments();
            Intrinsics.checkNotNullExpressionValue(fragments, "supportFragmentManager.fragments");
            Iterator iterator = fragments.iterator();
            do {
                if (!iterator.hasNext()) {
                    break;
                }
                Object next = iterator.next();
                String tag = ((Fragment) next).getTag();
                // A tagged fragment is compared with equals, so a null optionalTag never matches
                // it. An untagged fragment passes null to BooleanUtils.booleanOrFalse.
                if (BooleanUtils.booleanOrFalse(tag == null ? null : Boolean.valueOf(tag.equals(optionalTag)))) {
                    found = next;
                    break;
                }
            } while (true);
            return (Fragment) found;
        }

        public final Fragment getTopChildFragment(Fragment fragment) {
            if (fragment != null) {
                FragmentManager childFragmentManager = fragment.getChildFragmentManager();
                Intrinsics.checkNotNullExpressionValue(childFragmentManager, "fragment.childFragmentManager");
                // The top child is found by looking up the fragment whose tag equals the name of
                // the last back stack entry. This gives null unless that fragment was added with a
                // tag matching the entry name.
                int count = childFragmentManager.getBackStackEntryCount();
                if (count > 0) {
                    FragmentManager.BackStackEntry entry = childFragmentManager.getBackStackEntryAt(count - 1);
                    Intrinsics.checkNotNullExpressionValue(entry, "childFragmentManager.get\u2026ckStackEntryAt(count - 1)");
                    return childFragmentManager.findFragmentByTag(entry.getName());
                }
            }
            return null;
        }

        public final Fragment getTopFragment(FragmentActivity activity) {
            if (activity != null) {
                FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "activity.supportFragmentManager");
                // Same lookup as getTopChildFragment, but on the activity's support manager. An
                // empty back stack gives null even when fragments are added.
                int count = supportFragmentManager.getBackStackEntryCount();
                if (count > 0) {
                    FragmentManager.BackStackEntry entry = supportFragmentManager.getBackStackEntryAt(count - 1);
                    Intrinsics.checkNotNullExpressionValue(entry, "supportFragmentManager.g\u2026ckStackEntryAt(count - 1)");
                    return supportFragmentManager.findFragmentByTag(entry.getName());
                }
            }
            return null;
        }

        public final boolean hasSingleAddedFragment(FragmentActivity activity) {
            Integer addedCount;
            if (activity == null) {
                addedCount = null;
            } else {
                FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                if (supportFragmentManager == null) {
                    addedCount = null;
                } else {
                    Iterable fragments = supportFragmentManager.getFragments();
                    if (fragments == null) {
                        addedCount = null;
                    } else {
                        ArrayList addedFragments = new ArrayList();
                        Iterator iterator = fragments.iterator();
                        while (iterator.hasNext()) {
                            Object next = iterator.next();
                            // Counts only fragments whose isAdded() is true.
                            if (((Fragment) next).isAdded()) {
                                addedFragments.add(next);
                            }
                        }
                        int size = addedFragments.size();
                        addedCount = Integer.valueOf(size);
                    }
                }
            }
            // Returns true for zero or one added fragment, and also when the activity, manager or
            // list is null. For example, two added fragments give false.
            return addedCount == null || addedCount.intValue() <= 1;
        }
    }
}
