/*
 * Expands each UPI payment option into one option per installed UPI app and rearranges a
 * payment-options container. mergeUpiOptions walks the primary items and replaces every UPI option
 * without an app with per-app options through addUpiAppOptions. It also collects the UPI options
 * from the secondary list. addUpiAppOptions gets the activity from the navigator and asks Razorpay
 * for the apps that support UPI. buildUpiAppModels then splits those apps into preferred apps, in
 * configured order, and the remaining installed apps, minus disabled ones.
 */
package unnamed;

import kotlin.Pair;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import com.lormevan.consumer.activity.BaseActivity;
import com.lormevan.consumer.payament.upi.model.UpiAppModel;
import com.lormevan.consumer.payament.v2.models.AppIdData;
import com.lormevan.consumer.payament.v2.models.PaymentOptionItemConfig;
import com.lormevan.consumer.payament.v2.models.PaymentOptionsContainerConfig;
import com.lormevan.consumer.payament.v2.models.UpiRazorPayItemConfig;
import com.lormevan.consumer.payament.v2.models.UpiRazorPayOptionItemConfig;
import com.razorpay.ApplicationDetails;
import com.razorpay.Razorpay;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;

public final class UpiAppsLoader {
    /**
     * May be null; addUpiAppOptions then adds nothing.
     */
    public final BaseNavigator activityHolder;

    public UpiAppsLoader(BaseNavigator navigator) {
        this.activityHolder = navigator;
    }

    public final HashMap<String, ApplicationDetails> indexAppsByPackage(List<? extends ApplicationDetails> apps) {
        // Apps without a package name are skipped. If two apps share a package, the later one
        // replaces the earlier.
        HashMap<String, ApplicationDetails> appsByPackage = new HashMap<>();
        for (ApplicationDetails applicationDetails : apps) {
            String packageName = applicationDetails.getPackageName();
            if (packageName != null) {
                appsByPackage.put(packageName, applicationDetails);
            }
        }
        return appsByPackage;
    }

    public final Pair<List<UpiAppModel>, List<UpiAppModel>> buildUpiAppModels(List<? extends ApplicationDetails> installedApps, List<AppIdData> appIds, List<AppIdData> disabledIds) {
        int i = 0;
        LinkedHashMap preferredApps = new LinkedHashMap();
        ArrayList otherApps = new ArrayList();
        LinkedHashSet disabledPackages = new LinkedHashSet();
        HashMap<String, ApplicationDetails> indexAppsByPackage = indexAppsByPackage(installedApps);
        if (appIds != null) {
            // position advances for every appIds entry, including skipped ones, so each model
            // keeps its index in the configured list. For appIds [A not installed, B], B gets
            // position 1.
            int position = 0;
            for (AppIdData appIdData : appIds) {
                int nextPosition = position + 1;
                if (!StringUtils4.isNullOrEmpty(appIdData.getPackageName()) && indexAppsByPackage.containsKey(appIdData.getPackageName())) {
                    ApplicationDetails applicationDetails = indexAppsByPackage.get(appIdData.getPackageName());
                    if (applicationDetails != null) {
                        UpiAppModel upiAppModel = new UpiAppModel(appIdData.getPackageName(), applicationDetails.getAppName(), applicationDetails.getIconBase64(), position);
                        String packageName = appIdData.getPackageName();
                        Intrinsics.checkNotNull(packageName);
                        // For a package listed twice, the map keeps the first slot in order but
                        // takes the later model. With [B, A, B] the order is B, A, and B has
                        // position 2.
                        preferredApps.put(packageName, upiAppModel);
                    }
                }
                position = nextPosition;
            }
        }
        if (disabledIds != null) {
            for (AppIdData disabledId : disabledIds) {
                // A disabled package is recorded only if it is installed, because only installed
                // apps can reach the other list.
                if (!StringUtils4.isNullOrEmpty(disabledId.getPackageName()) && indexAppsByPackage.containsKey(disabledId.getPackageName())) {
                    String disabledPackage = disabledId.getPackageName();
                    Intrinsics.checkNotNull(disabledPackage);
                    disabledPackages.add(disabledPackage);
                }
            }
        }
        for (ApplicationDetails installedApp : installedApps) {
            // i advances for every installed app, so each model in the other list keeps its index
            // in Razorpay's list.
            int nextIndex = i + 1;
            // Apps that are already preferred or disabled are left out here. The disabled set is
            // applied only in this loop, so a disabled app that is also listed in appIds stays
            // preferred.
            if (!StringUtils4.isNullOrEmpty(installedApp.getPackageName()) && !preferredApps.containsKey(installedApp.getPackageName()) && !disabledPackages.contains(installedApp.getPackageName())) {
                otherApps.add(new UpiAppModel(installedApp.getPackageName(), installedApp.getAppName(), installedApp.getIconBase64(), i));
            }
            i = nextIndex;
        }
        // First list: preferred apps in configured order. Second list: the other apps in
        // installed-list order.
        return new Pair<>(new ArrayList(preferredApps.values()), otherApps);
    }

    public final Pair<List<UpiAppModel>, List<UpiAppModel>> loadUpiApps(Context context, List<AppIdData> appIds, List<AppIdData> disabledIds) {
        List<ApplicationDetails> appList = Razorpay.getAppsWhichSupportUpi(context);
        Intrinsics.checkNotNullExpressionValue(appList, "appList");
        return buildUpiAppModels(appList, appIds, disabledIds);
    }

    public final void mergeUpiOptions(PaymentOptionsContainerConfig paymentOptionsContainerConfig) {
        Intrinsics.checkNotNullParameter(paymentOptionsContainerConfig, "paymentOptionsContainerConfig");
        ArrayList primaryList = new ArrayList();
        ArrayList secondaryList = new ArrayList();
        Iterable<PaymentOptionItemConfig> itemList = paymentOptionsContainerConfig.getItemList();
        if (itemList != null) {
            Iterator<PaymentOptionItemConfig> it = itemList.iterator();
            while (it.hasNext()) {
                PaymentOptionItemConfig next = it.next();
                if (next != null) {
                    // Items with type code 2008 that are UpiRazorPayOptionItemConfig and have no
                    // app model are expanded in place of the original, which is not kept. If the
                    // activity is unavailable, that item is dropped and nothing is added. Every
                    // other item is kept as it is.
                    if (next.getTypeInt() == 2008 && (next instanceof UpiRazorPayOptionItemConfig)) {
                        UpiRazorPayItemConfig data = ((UpiRazorPayOptionItemConfig) next).getData();
                        if ((data != null ? data.getUpiAppModel() : null) == null) {
                            // Passing secondaryList puts the non-preferred apps into the secondary
                            // list, ahead of items taken from the container's secondary list.
                            addUpiAppOptions((UpiRazorPayOptionItemConfig) next, primaryList, secondaryList);
                            continue;
                        }
                    }
                    primaryList.add(next);
                }
            }
        }
        Iterable<PaymentOptionItemConfig> secondaryItemList = paymentOptionsContainerConfig.getSecondaryItemList();
        if (secondaryItemList != null) {
            Iterator<PaymentOptionItemConfig> secondaryIterator = secondaryItemList.iterator();
            while (secondaryIterator.hasNext()) {
                PaymentOptionItemConfig secondaryItem = secondaryIterator.next();
                boolean isUpiItem = false;
                // From the secondary list, only type 2008 UpiRazorPayOptionItemConfig items are
                // kept; every other secondary item is dropped.
                if (secondaryItem != null && secondaryItem.getTypeInt() == 2008) {
                    isUpiItem = true;
                }
                if (isUpiItem && (secondaryItem instanceof UpiRazorPayOptionItemConfig)) {
                    secondaryList.add(secondaryItem);
                }
            }
        }
        // If the primary list ends up empty, the secondary items move into it. The primary list is
        // therefore never empty while secondary items exist.
        if (primaryList.isEmpty() && !secondaryList.isEmpty()) {
            primaryList.addAll(secondaryList);
            secondaryList.clear();
        }
        paymentOptionsContainerConfig.setItemList(primaryList);
        paymentOptionsContainerConfig.setSecondaryItemList(secondaryList);
    }

    public final void addUpiAppOptions(UpiRazorPayOptionItemConfig config, List<PaymentOptionItemConfig> primaryAppsList, List<PaymentOptionItemConfig> secondaryAppsList) {
        Intrinsics.checkNotNullParameter(config, "config");
        Intrinsics.checkNotNullParameter(primaryAppsList, "primaryAppsList");
        BaseNavigator baseNavigator = this.activityHolder;
        if (baseNavigator == null) {
            return;
        }
        BaseActivity activity = baseNavigator.getActivity();
        if (activity == null) {
            return;
        }
        // Missing data passes null lists, so no app is preferred or disabled and every installed
        // app with a package name goes to the other list.
        Pair<List<UpiAppModel>, List<UpiAppModel>> upiApps = loadUpiApps(activity, (config.getData() == null ? null : config.getData().getAppIds()), (config.getData() == null ? null : config.getData().getDisabledIds()));
        Iterator<UpiAppModel> primaryIterator = upiApps.getFirst().iterator();
        Iterator<UpiAppModel> secondaryIterator = upiApps.getSecond().iterator();
        while (BooleanUtils.isTrue(primaryIterator.hasNext())) {
            primaryAppsList.add(new UpiRazorPayOptionItemConfig(new UpiRazorPayItemConfig(config, primaryIterator.next())));
        }
        // A null secondary list discards the non-preferred apps.
        if (secondaryAppsList != null) {
            while (BooleanUtils.isTrue(secondaryIterator.hasNext())) {
                secondaryAppsList.add(new UpiRazorPayOptionItemConfig(new UpiRazorPayItemConfig(config, secondaryIterator.next())));
            }
        }
    }

    public static void addUpiAppOptions$default(UpiAppsLoader upiAppsLoader, UpiRazorPayOptionItemConfig upiRazorPayOptionItemConfig, List list, List secondaryAppsList, int mask, Object marker) {
        // Mask bit 4 marks the secondary list as omitted; it then defaults to null, which drops
        // the non-preferred apps. marker is unused.
        if ((mask & 4) != 0) {
            secondaryAppsList = null;
        }
        upiAppsLoader.addUpiAppOptions(upiRazorPayOptionItemConfig, list, secondaryAppsList);
    }
}
