package com.lormevan.consumer.comment.adapter;

import android.content.Context;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lormevan.consumer.comment.R;
import com.symerel.consumer.model.comment.CommentFileBean;
import com.symerel.consumer.utils.GlideUtils;
import com.symerel.consumer.utils.ScreenUtils;

import java.util.List;

public class EvaluateItemPhotoAdapter extends BaseQuickAdapter<CommentFileBean, BaseViewHolder> {

    private Context context;

    public EvaluateItemPhotoAdapter(Context context, int layoutResId, @Nullable List<CommentFileBean> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    public void convert(BaseViewHolder helper, CommentFileBean item) {
        bindPhoto(helper, item);
    }

    protected void bindPhoto(BaseViewHolder helper, CommentFileBean path) {
        // three photos per row, with 32dp of horizontal spacing in total
        int wh = (ScreenUtils.getScreenWidth(context) - ScreenUtils.dpToPx(context, 32f)) / 3;
        ViewGroup.LayoutParams layoutParams = helper.getView(R.id.iv_photo).getLayoutParams();
        layoutParams.width = wh;
        layoutParams.height = wh;
        helper.getView(R.id.iv_photo).setLayoutParams(layoutParams);
        GlideUtils.loadImage(
                context,
                (ImageView) helper.getView(R.id.iv_photo),
                path.getPictureUrl(),
                "",
                null,
                ContextCompat.getDrawable(context, R.drawable.ic_hot_city_default),
                false,
                -1,
                false
        );

    }
}
