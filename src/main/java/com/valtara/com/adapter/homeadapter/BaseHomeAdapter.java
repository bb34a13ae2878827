/*
 * Flattens the server's home-page data into one list of display beans that RecyclerView adapters
 * index into. The constructor stores the activity, inflater and body, then calls buildItems once
 * on the body's category list. Subclasses read the resulting items list, where each category gives
 * an optional title bean followed by one video bean per video, in server order.
 */
package com.valtara.com.adapter.homeadapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;

import com.valtara.com.activity.BaseActivity;
import com.valtara.com.bean.HomeDefaultBean;
import com.valtara.com.bean.HomePageTitleBean;
import com.valtara.com.bean.HomePageTransBean;
import com.valtara.com.bean.HomePageVideoBean;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseHomeAdapter extends RecyclerView.Adapter {

    /**
     * Mixed list of HomePageTitleBean and HomePageVideoBean entries; subclasses tell them apart
     * with isTitle() and cast accordingly.
     */
    public ArrayList<HomePageTransBean> items;

    public LayoutInflater inflater;
    public BaseActivity activity;
    public HomeDefaultBean.BodyEntity body;


    /**
     * context must be a BaseActivity, since it is cast to one below.
     */
    public BaseHomeAdapter(Context context, HomeDefaultBean.BodyEntity body) {
        //获得activity,加载器,获取data,并输出item
        this.activity = ((BaseActivity) context);
        this.inflater = LayoutInflater.from(context);
        this.body = body;
        // items must exist before buildItems appends to it, so this assignment has to come before
        // the call below.
        this.items = new ArrayList<>();
        //解析数据
        buildItems(body.getListAllData());
    }


    /**
     * Appends to items rather than replacing them, so a second call adds duplicates of entries
     * already present. Example: categories named A (2 videos) and "" (1 video) yield [title A,
     * video, video, video].
     */
    public void buildItems(List<HomeDefaultBean.BodyEntity.ListAllDataEntity> libData) {
        for (int i = 0; i < libData.size(); i++) {
            // Any exception while reading one category ends that category early and moves on to
            // the next; beans already added for it stay in items.
            try {
                // Only an exactly empty name is skipped; a null name still produces a title bean,
                // because "".equals(null) is false.
                if (!"".equals(libData.get(i).getCate_name())) {//去掉为空标签单元
                    HomePageTitleBean titleBean = new HomePageTitleBean(true, libData.get(i).getCate_id(), libData.get(i).getForword(), libData.get(i).getCate_name(), libData.get(i).getForword_img());
                    items.add(titleBean);
                }
                // A category without a video list contributes only its title.
                if (libData.get(i).getVideo_list() == null) {
                    continue;
                }
                for (int j = 0; j < libData.get(i).getVideo_list().size(); ++j) {
                    HomeDefaultBean.BodyEntity.ListAllDataEntity.VideoListEntity v = libData.get(i).getVideo_list().get(j);
                    HomePageVideoBean videoBean = new HomePageVideoBean(false);
                    videoBean.setVid(v.getVid());
                    videoBean.setCate_id(v.getCate_id());
                    videoBean.setCateinfo(v.getCateinfo());
                    videoBean.setTop_id(v.getTop_id());
                    videoBean.setTitle(v.getTitle());
                    videoBean.setLayout(v.getLayout());
                    videoBean.setPnum(v.getPnum());
                    videoBean.setHits(v.getHits());
                    videoBean.setSub_time(v.getSub_time());
                    videoBean.setTime_length(v.getTime_length());
                    videoBean.setFilepath1(v.getFilepath1());
                    videoBean.setFilepath2(v.getFilepath2());
                    videoBean.setHdpath(v.getHdpath());
                    videoBean.setShort_tag(v.getShort_tag());
                    videoBean.setIsvip(v.getVid());
                    videoBean.setCover(v.getCover());
                    videoBean.setIs_ad(v.getIs_ad());
                    // Keywords are copied into fresh HomePageVideoBean entities, and the bean
                    // always gets a list, which is empty when the source has none.
                    List<HomePageVideoBean.KwordListEntity> keywords = new ArrayList<>();
                    if (v.getKwordListEntities() != null && v.getKwordListEntities().size() > 0) {
                        for (int k = 0; k < v.getKwordListEntities().size(); ++k) {
                            HomeDefaultBean.BodyEntity.ListAllDataEntity.VideoListEntity.KwordListEntity sourceKeyword = v.getKwordListEntities().get(k);
                            HomePageVideoBean.KwordListEntity keyword = new HomePageVideoBean.KwordListEntity();
                            keyword.setCate_id(sourceKeyword.getCate_id());
                            keyword.setForword(sourceKeyword.getForword());
                            keyword.setKname(sourceKeyword.getKname());
                            keyword.setParent_id(sourceKeyword.getParent_id());
                            keywords.add(keyword);
                        }
                    }
                    videoBean.setKwordListEntities(keywords);
                    items.add(videoBean);
                }
            } catch (Exception refresh) {
                //忽略解析失败的单元
            }
        }
    }

}
