/*
 * Full-screen image viewer: a ViewPager2 with one photo per URL and a counter label showing
 * position over total. The counter starts at "1/N" and is rewritten by the page-change callback
 * whenever a page is selected. setIndex jumps to a page without animation. Click listeners set on
 * this view are not attached to the frame. They are stored and called from each photo's own click
 * handler, so only taps on a photo reach the listener. The same list is shared by the view and its
 * adapter.
 */
package com.dn.cpyr.yxhj.hlyxc.module.game.gameDetail;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.bm.library.PhotoView;
import com.bumptech.glide.Glide;
import com.dn.cpyr.yxhj.hlyxc.R;

import java.util.List;

public class BigPicterView extends FrameLayout {
    public ViewPager2 image_thumb_recv;
    public List<String> detailImgUrls;
    public ImageAdapter viewPage2Adapter;
    public TextView textIndex;
    /**
     * Page shown when the pager is built; changed later only through setIndex.
     */
    public int index = 0;

    public View.OnClickListener imageClickListener;

    public BigPicterView(@NonNull Context context, List<String> detailImgUrls) {
        super(context);
        this.detailImgUrls = detailImgUrls;
        initView(context);
    }

    private void initView(Context context) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.big_image_view, null);
        textIndex = inflate.findViewById(R.id.textIndex);
        image_thumb_recv = inflate.findViewById(R.id.viewPage);

        //设置适配器
        viewPage2Adapter = new ImageAdapter(context, detailImgUrls);
        image_thumb_recv.setAdapter(viewPage2Adapter);

        // At construction index is 0, so this selects the first page and the label reads "1/N".
        image_thumb_recv.setCurrentItem(index, false);
        textIndex.setText((index + 1) + "/" + detailImgUrls.size());
        image_thumb_recv.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Position is zero-based: selecting position 2 of five images shows "3/5".
                textIndex.setText((position + 1) + "/" + detailImgUrls.size());

            }
        });

        addView(inflate);
    }

    /**
     * Turns the pager to this page.
     */
    public void setIndex(int index) {
        this.index = index;
        // The jump is not animated; the counter is updated by onPageSelected when the page
        // actually changes.
        image_thumb_recv.setCurrentItem(index, false);
    }

    public class ImageAdapter extends RecyclerView.Adapter<ImageHolder> {
        public Context context;
        public List<String> imageUrls;

        public ImageAdapter(Context context, List<String> imageUrls) {
            this.context = context;
            this.imageUrls = imageUrls;
        }

        @Override
        public int getItemCount() {
            return imageUrls.size();
        }

        @Override
        public void onBindViewHolder(@NonNull ImageHolder holder, int position) {
            //加载图片
            Glide.with(context).load(imageUrls.get(position)).into(holder.photoView);
        }

        @NonNull
        @Override
        public ImageHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_big_thumb_picter, parent, false);
            return new ImageHolder(view);
        }
    }

    /**
     * An inner class, so the click handler reads imageClickListener at tap time; a listener set
     * after the pages exist still takes effect.
     */
    public class ImageHolder extends RecyclerView.ViewHolder {
        public PhotoView photoView;
        public ImageHolder(@NonNull View itemView) {
            super(itemView);
            photoView = itemView.findViewById(R.id.item_picter);
            photoView.enable();
            photoView.setOnClickListener(view -> {
                if (imageClickListener != null) {
                    imageClickListener.onClick(view);
                }
            });
        }
    }

    @Override
    public void setOnClickListener(View.OnClickListener l) {
        // super is not called, so the frame itself has no click handler; only photo taps are
        // forwarded.
        imageClickListener = l;
    }
}
