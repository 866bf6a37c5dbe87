/*
 * Keeps wallet info and a few sign-up and deal flags, cached as JSON in oyo_data.json in the app
 * files directory. Each setter writes the file only when its value changes. The object is
 * serialized on the calling thread and written on a single background thread, in call order.
 * setCachedObject reads the file back, but it restores only walletsInfo.
 */
package com.lormevan.consumer.managers;

import android.text.TextUtils;

import com.lormevan.consumer.AppController;
import com.lormevan.consumer.api.model.WalletInfo;
import com.lormevan.consumer.core.api.model.BaseModel;
import com.lormevan.consumer.oyocash.model.OyoCashWalletInfo;
import com.lormevan.consumer.wallets.model.IWallet;
import com.lormevan.consumer.wallets.model.WalletsInfo;

import java.io.File;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import unnamed.FileUtils;
import unnamed.ConfigCopier;
import unnamed.LazyInitManager;

public class SavedFileData extends BaseModel {
    public static final String OYO_DATA = "oyo_data.json";
    private static final ExecutorService WRITE_EXECUTOR = Executors.newSingleThreadExecutor();
    public boolean isDealSectionHasWallet = true;
    public WalletsInfo walletsInfo;
    public int newSignUpAmount;

    public OyoCashWalletInfo getOyoCashInfo(){
        if(walletsInfo == null) return null;
        IWallet iWallet = walletsInfo.get("oyo_cash");
        // The cast throws ClassCastException if the "oyo_cash" entry is a different IWallet type.
        return iWallet != null ? (OyoCashWalletInfo) iWallet : null;
    }

    public WalletInfo getOyoMoneyInfo(){
        if(walletsInfo == null) return null;
        IWallet iWallet = walletsInfo.get("oyo_money");
        return iWallet != null ? (WalletInfo) iWallet : null;
    }

    public IWallet getWalletByType(String type){
        if(walletsInfo != null && !TextUtils.isEmpty(type)){
            return walletsInfo.get(type);
        }
        return null;
    }

    public WalletsInfo getWalletsInfo() {
        return walletsInfo;
    }

    public void setWalletsInfo(WalletsInfo walletsInfo) {
        // isEqual is false whenever either side is null, so any set that involves null writes the
        // file, even null over null.
        boolean isEqual = this.walletsInfo != null && walletsInfo != null && walletsInfo.equals(this.walletsInfo);
        if(!isEqual) {
            this.walletsInfo = walletsInfo;
            writeToFile();
        }
    }

    private void writeToFile() {
        // The JSON is captured before the write is queued, so the background write sees the state at
        // call time.
        synchronized (WRITE_EXECUTOR) {
            final String json = this.toJson();
            WRITE_EXECUTOR.execute(new Runnable() {
                @Override
                public void run() {
                    FileUtils.writeFile(new File(AppController.getInstance().getFilesDir(), OYO_DATA), json);
                }
            });
        }
    }

    public boolean isSignUpAmountChanged(){
        // True only when the manager's amount is positive and differs from the stored one. For
        // example, stored 0 and manager 50 gives true, while a manager amount of 0 gives false.
        return LazyInitManager.getInstance().getNewSignUpAmount() != newSignUpAmount && LazyInitManager.getInstance().getNewSignUpAmount() > 0;
    }

    public void setCachedObject() {
        File file = new File(AppController.getInstance().getFilesDir(), OYO_DATA);
        // A missing file is treated the same as an empty one.
        String saveObject = file.exists() ? FileUtils.readFile(file) : "";
        if(!TextUtils.isEmpty(saveObject)){
            SavedFileData savedFileData = null;
            try {
                // Parse errors are swallowed, so savedFileData stays null and walletsInfo keeps
                // its current value.
                savedFileData = ConfigCopier.fromJson(saveObject, SavedFileData.class);
            } catch (Exception e) {}

            if(savedFileData != null){
                this.walletsInfo = savedFileData.walletsInfo;
            }
        }else{
            // A missing or empty file clears walletsInfo.
            this.walletsInfo = null;
        }
    }

    public void setDealHasWallet(boolean isDealSectionHasWallet) {
        if(this.isDealSectionHasWallet != isDealSectionHasWallet) {
            this.isDealSectionHasWallet = isDealSectionHasWallet;
            writeToFile();
        }
    }

    public void setNewSignUpAmount(int newSignUpAmount) {
        if( this.newSignUpAmount != newSignUpAmount) {
            this.newSignUpAmount = newSignUpAmount;
            writeToFile();
        }
    }
}
