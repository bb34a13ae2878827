/*
 * Holds the views shared by every followed-feed row, a logo, a name, a publish time, a title and
 * three counters, and binds one entity into them. bindItem stores the context, loads the logo with
 * Glide, fills the counters and shortens the title once it is laid out. It also installs a click
 * handler that opens a screen chosen by the entity's top id. Subclasses add covers or a longer
 * title and rely on bindItem having run first.
 */
package com.valtara.com.adapter.attentionadapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.valtara.com.R;
import com.valtara.com.Views.CircleImageView;
import com.valtara.com.activity.PlayVideoActivity;
import com.valtara.com.activity.ShopVideoPlayActivity;
import com.valtara.com.activity.UrlActivity;
import com.valtara.com.bean.AttentionFragmentBean;

public class BaseAttentionHolder extends RecyclerView.ViewHolder {
    /**
     * Set on each bindItem call and used by subclasses for Glide, so it is null until the first
     * bind.
     */
    public Context context;
    @BindView(R.id.item_logo)   CircleImageView mItemLogo;
    @BindView(R.id.item_com_name)  TextView mItemComName;
    @BindView(R.id.item_com_pub_time) TextView mItemComPubTime;
    @BindView(R.id.item_title)   TextView mItemTitle;
    @BindView(R.id.item_browse_num)    TextView mItemBrowseNum;
    @BindView(R.id.item_comments_num)   TextView mItemCommentsNum;
    @BindView(R.id.item_praise_num)    TextView mItemPraiseNum;

    private View rootView;
    public BaseAttentionHolder(View itemView) {
        super(itemView);
        // ButterKnife picks the binder by the holder's runtime class, so a subclass's binder fills
        // these fields and its own image views in one pass.
        ButterKnife.bind(this,itemView);
        rootView=itemView;
    }

    public void bindItem(final Context context, final AttentionFragmentBean.BodyEntity.MysubListEntity entity){
        this.context=context;

        Glide.with(context).load(entity.getImg_head())
                .placeholder(R.mipmap.pic_placeholder_x).into(mItemLogo);
        mItemComName.setText(entity.getMedia_name());
        mItemComPubTime.setText(entity.getPublic_time());
        mItemBrowseNum.setText(entity.getHits());
        mItemCommentsNum.setText(entity.getCommentnum());
        mItemPraiseNum.setText(entity.getPlnum());

        final String title=entity.getTitle();

        // Reset on every bind, since holders are reused and NoPicHolder raises the limit to five.
        mItemTitle.setMaxLines(3);
        // Once laid out, cut the title after the second line and append a "read more" marker
        mItemTitle.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // Removed on its first call, so each bind shortens the title only once, using the
                // title this bind captured.
                mItemTitle.getViewTreeObserver().removeOnPreDrawListener(this);
                String readStr;
                if (mItemTitle.getLineCount()<=2){
                    readStr="...<font color='#1C477C'>全文</font>";
                    readStr=title+readStr;
                    mItemTitle.setText(Html.fromHtml(readStr));
                }else {
                    // index is the end of the second line. Example: a 50-char title whose second
                    // line ends at 30 shows chars 0-29, then chars 30-32, then the ellipsis and
                    // marker. When 3 or fewer chars remain past the cut, none of them are shown.
                    final int index=mItemTitle.getLayout().getLineEnd(1);
                    String l=title.substring(index,title.length());
                    readStr="...<font color='#1C477C'>全文</font>";
                    if (l.length()>3){
                        l=title.substring(index,index+3);
                        readStr=l+readStr;
                    }
                    readStr=title.substring(0,index)+readStr;
                    mItemTitle.setText(Html.fromHtml(readStr));
                }
                // Returning false cancels this draw pass, so the new text is laid out before
                // anything is drawn.
                return false;
            }
        });
        mItemTitle.setText(title);

        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = null;
                // Top ids 1 and 3 open different video players with the vid extra, and 2 opens a
                // URL screen with the title and vid. Any other value makes the click do nothing.
                if ("1".equals(entity.getTop_id())){
                    intent=new Intent(context, ShopVideoPlayActivity.class);
                    intent.putExtra("vid",entity.getVid());
                }else if ("2".equals(entity.getTop_id())){
                    intent=new Intent(context, UrlActivity.class);
                    intent.putExtra("title",entity.getTitle());
                    intent.putExtra("vid",entity.getVid());
                }else if ("3".equals(entity.getTop_id())){
                    intent=new Intent(context, PlayVideoActivity.class);
                    intent.putExtra("vid",entity.getVid());
                }
                if (intent == null) {
                    return;
                }

                // setFlags replaces any existing flags; single-top reuses the target activity when
                // it is already on top.
                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                context.startActivity(intent);
            }
        });
    }
}
