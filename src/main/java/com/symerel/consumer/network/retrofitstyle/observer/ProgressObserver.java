/*
 * Shows a progress dialog from subscription until the first onNext or onError, then defers to
 * BaseObserver's handling. The dialog is created on first show, reused afterwards, and shown or
 * hidden only when isNeedShowProgress is true. The constructor taking handle keeps that default of
 * true. onComplete is not overridden, so only onNext and onError hide the dialog.
 */
package com.symerel.consumer.network.retrofitstyle.observer;

import android.content.Context;

import com.symerel.consumer.network.retrofitstyle.error.BaseResponse;
import com.symerel.consumer.ui.dialog.OyoProgressDialog;

import io.reactivex.disposables.Disposable;

public abstract class ProgressObserver<T> extends BaseObserver<T> {
    OyoProgressDialog oyoProgressDialog;
    private Context mContext;
    private boolean isNeedShowProgress = true;

    public ProgressObserver(Context context) {
        this.mContext = context;
    }

    public ProgressObserver(Context context, boolean isNeedShowProgress) {
        this.mContext = context;
        this.isNeedShowProgress = isNeedShowProgress;
    }

    public ProgressObserver(boolean handle,Context mContext){
        super(handle);
        this.mContext=mContext;
    }

    @Override
    public void onError(Throwable e) {
        // Hides first so the dialog is gone before onFailure shows its toast or dialog.
        showProgress(false);
        super.onError(e);
    }


    @Override
    public void onNext(BaseResponse<T> response) {
        // Hides before super so the dialog is gone before onSuccess or onFailure run.
        showProgress(false);
        super.onNext(response);
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        showProgress(true);
        super.onSubscribe(disposable);
    }

    public void showProgress(boolean isShow) {
        // Any exception from creating, showing or dismissing the dialog is caught and printed, so
        // the subscribe, next and error callbacks still go on to super.
        try {
            if (isShow) {
                if (isNeedShowProgress) {
                    if (oyoProgressDialog == null) {
                        oyoProgressDialog = new OyoProgressDialog(mContext);
                        oyoProgressDialog.setCanceledOnTouchOutside(false);
                        oyoProgressDialog.setCancelable(true);

                    }
                    oyoProgressDialog.show();
                }
            } else {
                if (isNeedShowProgress)
                    if (null != oyoProgressDialog && oyoProgressDialog.isShowing()) {
                        oyoProgressDialog.dismiss();
                    }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
