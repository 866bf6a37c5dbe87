package com.lormevan.consumer.comment.adapter;

import android.content.Context;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lormevan.consumer.comment.R;
import com.symerel.consumer.utils.GlideUtils;

import java.util.List;

public class EvaluateSelectPhotoAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private Context context;

    public EvaluateSelectPhotoAdapter(Context context, int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    public void convert(BaseViewHolder helper, String item) {
        bindPhoto(helper, item);
    }

    protected void bindPhoto(BaseViewHolder helper, String status) {
        helper.addOnClickListener(R.id.iv_photo_delete);
        if (TextUtils.isEmpty(status)) {
            // an empty entry is the "add photo" slot
            helper.setGone(R.id.layout_add_photo, true);
            helper.setGone(R.id.tv_uploading, false);
            helper.setGone(R.id.iv_photo_delete, false);
            helper.setGone(R.id.iv_photo, false);

        } else {
            helper.setGone(R.id.layout_add_photo, false);
            helper.setGone(R.id.tv_uploading, false);
            helper.setGone(R.id.iv_photo_delete, true);
            helper.setGone(R.id.iv_photo, true);
            GlideUtils.loadImage(
                    context,
                    (ImageView) helper.getView(R.id.iv_photo),
                    status,
                    "",
                    null,
                    ContextCompat.getDrawable(context, R.drawable.ic_hot_city_default),
                    false,
                    -1,
                    false
            );
        }
    }
}
