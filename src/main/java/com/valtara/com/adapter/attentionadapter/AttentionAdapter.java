/*
 * Shows followed-feed entries in a RecyclerView and picks one of five row layouts for each entry
 * by how many covers it has. getItemViewType turns each entry's layout value into a view type, and
 * createHolder inflates the matching layout and holder. bindHolder then fills the shared header
 * and counters through bindItem before doing the title or image binding for that holder. The
 * entity list is stored by reference, not copied, so the caller's list is the adapter's data.
 */
package com.valtara.com.adapter.attentionadapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.valtara.com.R;
import com.valtara.com.bean.AttentionFragmentBean;

import java.util.List;

public class AttentionAdapter extends RecyclerView.Adapter{

    private Context context;
    private List<AttentionFragmentBean.BodyEntity.MysubListEntity> entities;
    public LayoutInflater inflater;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((BaseAttentionHolder) holder,position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent,viewType);
    }

    public AttentionAdapter(Context context, List<AttentionFragmentBean.BodyEntity.MysubListEntity> entities){
        this.context=context;
        this.inflater=LayoutInflater.from(this.context);
        this.entities=entities;
    }

    /**
     * The view type comes from getItemViewType, which only returns 0 to 4, so the null fallback is
     * not reached through this adapter.
     */
    public BaseAttentionHolder createHolder(ViewGroup parent, int viewType){
        switch (viewType){
            case 0:  /*0没有封面*/
                return new NoPicHolder(inflater.inflate(R.layout.item_attention_none_pic,parent,false));
            case 1:     /*1就一个*/
                return new OnePicHolder(inflater.inflate(R.layout.item_attention_one_pic,parent,false));
            case 2:     /*2有两个封面*/
                return new TwoPicHolder(inflater.inflate(R.layout.item_attention_two_pic,parent,false));
            case 3:     /*3有三个封面*/
                return new ThreePicHolder(inflater.inflate(R.layout.item_attention_three_pic,parent,false));
            case 4:     /*4有四个封面*/
                return new FourPicHolder(inflater.inflate(R.layout.item_attention_four_pic,parent,false));
        }
        return null;
    }


    /**
     * bindItem runs first because it stores the context that the image holders pass to Glide. The
     * casts hold because createHolder built the holder for the same view type. For example, layout
     * 3 gives view type 2, a TwoPicHolder, whose cover list must hold at least two URLs.
     */
    public void bindHolder(BaseAttentionHolder holder, final int position) {
        AttentionFragmentBean.BodyEntity.MysubListEntity entity = entities.get(position);

        holder.bindItem(context, entity);

        switch (getItemViewType(position)) {
            case 0:
                /*0没有封面*/
                ((NoPicHolder) holder).bindTitle(entity.getTitle());
                break;
            case 1:
                /*1就一个*/
                ((OnePicHolder) holder).bindImages(entity.getCover());
                break;
            case 2:
                /*2有两个封面*/
                ((TwoPicHolder) holder).bindImages(entity.getCover());
                break;
            case 3:
                /*3有三个封面*/
                ((ThreePicHolder) holder).bindImages(entity.getCover());
                break;
            case 4:
                /*4有四个封面*/
                ((FourPicHolder) holder).bindImages(entity.getCover());
                break;
        }

    }

    @Override
    public int getItemCount() {
        return entities.size();
    }

    @Override
    public int getItemViewType(int position) {
       // Shifts layout values 1 to 5 down to view types 0 to 4. Any other layout value falls back
       // to the base adapter's type 0 and is shown as a row without covers.
       switch (entities.get(position).getLayout()){
           case 1:
               return 0;
           case 2:
               return 1;
           case 3:
               return 2;
           case 4:
               return 3;
           case 5:
               return 4;
        }
        return super.getItemViewType(position);
    }

}
