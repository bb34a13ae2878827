/*
 * Binds one home-feed video entry to a row that shows a title, keyword chips, two cover images, a
 * time and a comment count, and routes a tap on the row to one of three activities. bindData fills
 * the views inherited from BaseVideoHolder, loads the covers with Glide, and installs a row click
 * listener that picks its target from the entry's top_id.
 */
package com.valtara.com.adapter.homeadapter.holder;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.valtara.com.R;
import com.valtara.com.activity.BaseActivity;
import com.valtara.com.activity.PlayVideoActivity;
import com.valtara.com.activity.ShopVideoPlayActivity;
import com.valtara.com.activity.UrlActivity;
import com.valtara.com.bean.HomePageVideoBean;

public class HomeVideoHolder extends BaseVideoHolder implements View.OnClickListener {

    private  ImageView coverLeftImage;
   private ImageView coverRightImage;

    public HomeVideoHolder(View itemView) {
        super(itemView);
        coverLeftImage = (ImageView)itemView.findViewById(R.id.imgv1);
        coverRightImage = (ImageView)itemView.findViewById(R.id.imgv2);

    }

    /**
     * Runs on every bind of a recycled row, so each view is set again here; the activity is stored
     * first because Glide and the click listener both use it.
     */
    @Override
    public void bindData(final HomePageVideoBean bean, final BaseActivity activity) {
        this.activity = activity;
        titleView.setText(bean.getTitle());
        // A null or empty keyword list hides the whole keyword area instead of showing an empty
        // list.
        if(bean.getKwordListEntities()!=null && bean.getKwordListEntities().size()>0) {
            fromLayout.setVisibility(View.VISIBLE);
            labelList.setAdapter(new KeywordAdapter(activity,bean.getKwordListEntities()));
        }else{
            fromLayout.setVisibility(View.GONE);
        }
        // get(0) throws on an empty cover list, and the catch lets binding go on; the left image
        // then keeps whatever the recycled row last showed.
        try {
            Glide.with(activity)
                    .load(bean.getCover().get(0))
                    .placeholder(R.mipmap.pic_placeholder_x)
                    .into(coverLeftImage);
        }catch (Exception e){
            e.printStackTrace();
        }

        // Each cover has its own try, so a bean with a single cover still fills the left image
        // even though get(1) fails here.
        try {
            Glide.with(activity)
                    .load(bean.getCover().get(1))
                    .placeholder(R.mipmap.pic_placeholder_x)
                    .into(coverRightImage);
        }catch (Exception e){
            e.printStackTrace();
        }

        timeView.setText(bean.getSub_time());

        // The count and a fixed label are joined into one string, e.g. a pnum of 12 shows as
        // "12评论".
        commentView.setText(bean.getPnum() + "评论");


        // A new listener is set on every bind, so a tap always acts on the bean bound last,
        // captured here as a final parameter.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=null;
                // Comparing from the literal side keeps a null top_id from throwing; it simply
                // matches none of "1", "2" or "3".
                if("1".equals(bean.getTop_id())){
                     intent = new Intent(activity, ShopVideoPlayActivity.class);
                     intent.putExtra("vid",bean.getVid());
                }else if("2".equals(bean.getTop_id())){
                     intent = new Intent(activity, UrlActivity.class);
                     intent.putExtra("title",bean.getTitle());
                     intent.putExtra("vid",bean.getVid());
                }else if("3".equals(bean.getTop_id())) {
                     intent = new Intent(activity, PlayVideoActivity.class);
                     intent.putExtra("vid", bean.getVid());
                }

                // Any other top_id leaves intent null, so the tap does nothing.
                if (intent == null) {
                    return;
                }
                // SINGLE_TOP makes a target activity that is already on top of the task receive
                // the intent instead of being stacked again.
                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                activity.startActivity(intent);
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){

        }
    }
}
