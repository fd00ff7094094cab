/*
 * Lists the tasks that earn coins, in three two-column grids: normal, VIP and daily. getData asks
 * the server for the logged-in user's tasks and splits them by their vip value into datass, with
 * one list per grid. Each grid then gets a GridViewAdapter that holds its index into datass. A
 * cell's button depends on the task's st value: it starts the task, claims the reward in the
 * background, shows it as claimed, or opens login. Claiming a reward refreshes the shared
 * MyApplication.score through getMallScore.
 */
package com.vallerio.box.ui;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.vallerio.box.R;
import com.vallerio.box.domain.ABCResult;
import com.vallerio.box.domain.MallTaskResult;
import com.vallerio.box.domain.ResultCode;
import com.vallerio.box.network.GetDataImpl;
import com.vallerio.box.network.NetWork;
import com.vallerio.box.network.OkHttpClientManager;
import com.vallerio.box.util.APPUtil;
import com.vallerio.box.util.MyApplication;
import com.vallerio.box.util.Util;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

/**
 * @ClassName：MakeScoreActivity
 * @Description：（赚取金币界面）
 */
public class MakeScoreActivity extends BaseActivity{
    private TextView makescore_tv_group1,makescore_tv_group2,makescore_tv_group3;
    private GridView makescore_item_gv1,makescore_item_gv2,makescore_item_gv3;
    private LayoutInflater mInflater = null;
    /**
     * Holds one list per grid: index 0 normal (vip 0), 1 VIP (vip 1), 2 daily (vip -1). It stays
     * empty until a successful response fills it, and every adapter reads it by index.
     */
    private List<List<MallTaskResult.CBean>> datass;
    private TextView navigation_title;//标题
    private ImageView imageView;//返回按钮
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_make_score);
        APPUtil.settoolbar(getWindow(),this);
        navigation_title= (TextView) findViewById(R.id.navigation_title);
        navigation_title.setText("赚取金币");
        imageView= (ImageView) findViewById(R.id.tv_back);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               finish();
            }
        });
        // Kept in a field so that GridViewAdapter.getView can inflate cells without taking the
        // Context again.
        mInflater=LayoutInflater.from(this);
        // Created before getData because the response callback appends to it and the adapters read
        // from it.
        datass = new ArrayList<>();
        // The grids must be looked up before getData, since the response callback sets their
        // adapters.
        initView();
        getData();
    }

    private void initView() {
        makescore_tv_group1= (TextView) findViewById(R.id.makescore_tv_group1);
        makescore_tv_group2= (TextView) findViewById(R.id.makescore_tv_group2);
        makescore_tv_group3= (TextView) findViewById(R.id.makescore_tv_group3);
        makescore_tv_group1.setText("普通任务");
        makescore_tv_group2.setText("VIP任务");
        makescore_tv_group3.setText("每日任务");
        makescore_item_gv1= (GridView) findViewById(R.id.makescore_item_gv1);
        makescore_item_gv2= (GridView) findViewById(R.id.makescore_item_gv2);
        makescore_item_gv3= (GridView) findViewById(R.id.makescore_item_gv3);
    }

    //得到数据
    private void getData(){
        // On a network error onError shows a message; the three grids stay without adapters and
        // show nothing.
        NetWork.getInstance().getMallMakeScoreUrl(MyApplication.id, new OkHttpClientManager.ResultCallback<MallTaskResult>() {
            @Override
            public void onError(Request request, Exception e) {
                Util.toast(MakeScoreActivity.this,"网络连接失败，请稍后重试");
            }

            @Override
            public void onResponse(MallTaskResult response) {
                // The grids are filled only when the result code is "1"; any other code leaves all
                // three without adapters.
                if (response.getA().equals("1")){
                    List<MallTaskResult.CBean> data1=new ArrayList<>();
                    List<MallTaskResult.CBean> data2=new ArrayList<>();
                    List<MallTaskResult.CBean> data3=new ArrayList<>();
                    // Each task goes to at most one list. For example, vip values [0, -1, 1, 0]
                    // give data1 two tasks, data2 one and data3 one; a task with any other vip
                    // value appears in no grid.
                    for (int i = 0; i <response.getC().size() ; i++) {
                        if (response.getC().get(i).getVip()==0)
                            data1.add(response.getC().get(i));
                        if (response.getC().get(i).getVip()==1)
                            data2.add(response.getC().get(i));
                        if (response.getC().get(i).getVip()==-1)
                            data3.add(response.getC().get(i));
                    }
                    // The order of these adds fixes the indices 0, 1, 2 that the adapters below
                    // use.
                    datass.add(data1);
                    datass.add(data2);
                    datass.add(data3);
                    makescore_item_gv1.setNumColumns(2);
                    makescore_item_gv2.setNumColumns(2);
                    makescore_item_gv3.setNumColumns(2);
                    // Adapters are set only after datass holds all three lists, because getCount
                    // calls datass.get(groupItem).
                    makescore_item_gv1.setAdapter(new GridViewAdapter(0));
                    makescore_item_gv2.setAdapter(new GridViewAdapter(1));
                    makescore_item_gv3.setAdapter(new GridViewAdapter(2));
                }
            }
        });
    }
    private class GridViewAdapter extends BaseAdapter{
        /**
         * Index into datass that picks which task list this grid shows.
         */
        private int groupItem;
        public GridViewAdapter(int groupItem) {
            this.groupItem = groupItem;
        }
        @Override
        public int getCount() {
            // The cell count is the size of this group's list, so a group with no tasks shows an
            // empty grid.
            return datass.get(groupItem).size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // A fresh cell is inflated from makescore_gv_content for every position, with no
            // parent attached.
            View view=mInflater.inflate(R.layout.makescore_gv_content,null);
            ImageView mImageView= (ImageView) view.findViewById(R.id.mall_item_sdv);

            // The no_png image is shown in the cell while Glide loads the task's image URL.
            RequestOptions options = new RequestOptions()
                    .placeholder(R.mipmap.no_png);
            Glide.with(MakeScoreActivity.this.context).load(datass.get(groupItem).get(position).getImage()).apply(options).into(mImageView);
            TextView item_name= (TextView) view.findViewById(R.id.mall_item_tv_name);
            item_name.setText(datass.get(groupItem).get(position).getName());
            TextView item_score= (TextView) view.findViewById(R.id.mall_item_tv_score);
            item_score.setText(datass.get(groupItem).get(position).getPrice());
            TextView item_content= (TextView) view.findViewById(R.id.mall_item_tv_content);
            item_content.setText(datass.get(groupItem).get(position).getContent());
            Button mButton= (Button) view.findViewById(R.id.mall_item_btn);
            //判断提交相关数据
            switch (datass.get(groupItem).get(position).getSt()){
                case 3:
                    mButton.setText("去做任务");
                    mButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Each condition is tested on its own, so one click can run more than
                            // one of these actions when a task matches several. For example, a VIP
                            // task labelled "gametask" opens both PtbActivity and
                            // GameManageActivity.
                            if (datass.get(groupItem).get(position).getVip()==1 || datass.get(groupItem).get(position).getTask_label().equals("dailytask") || datass.get(groupItem).get(position).getTask_label().equals("fisttask"))
                                Util.skip(MakeScoreActivity.this,PtbActivity.class);
                            if (datass.get(groupItem).get(position).getTask_label().equals("phonetask"))
                                Util.skip(MakeScoreActivity.this,SafeActivity.class);
                            if (datass.get(groupItem).get(position).getTask_label().equals("regtask"))
                                Util.toast(MakeScoreActivity.this,"已获得奖励");
                            if (datass.get(groupItem).get(position).getTask_label().equals("gametask"))
                                Util.skip(MakeScoreActivity.this,GameManageActivity.class);
                        }
                    });
                    break;
                case 2:
                    mButton.setText("领取奖励");
                    mButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The claim request for the task's tid runs in doInBackground, off the
                            // main thread. onPostExecute then runs on the UI thread, where toasts
                            // are allowed.
                            new AsyncTask<Void,Void,ResultCode>(){

                                @Override
                                protected ResultCode doInBackground(Void... params) {
                                    return GetDataImpl.getInstance(MakeScoreActivity.this).mallgetTaskUrl(datass.get(groupItem).get(position).getTid());
                                }

                                @Override
                                protected void onPostExecute(ResultCode resultCode) {
                                    super.onPostExecute(resultCode);
                                    // Both branches show the server's msg. The score is refreshed
                                    // whatever the outcome, but this grid is not reloaded, so the
                                    // button keeps its current label.
                                    if (resultCode.code.equals("1")){
                                        Util.toast(MakeScoreActivity.this,resultCode.msg);
                                    }else{
                                        Util.toast(MakeScoreActivity.this,resultCode.msg);
                                    }
                                    //重新获取一下积分
                                    getMallScore();
                                }
                            }.execute();
                        }
                    });
                    break;
                // A claimed task gets only the "已领取" label and no click listener.
                case 1:
                    mButton.setText("已领取");
                    break;
                // The button keeps the label from the layout. Tapping it opens LoginActivity.
                case 0:
                    mButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Util.skip(MakeScoreActivity.this,LoginActivity.class);
                        }
                    });
                    break;
            }
            return view;
        }
    }
    //从新获取积分
    private void getMallScore(){
        new AsyncTask<Void,Void,ABCResult>(){

            @Override
            protected ABCResult doInBackground(Void... params) {
                return GetDataImpl.getInstance(MakeScoreActivity.this).getScoreUrl(MyApplication.id);
            }

            @Override
            protected void onPostExecute(ABCResult s) {
                super.onPostExecute(s);
                if (s.getA().equals("1")){
                    MyApplication.score=s.getC();
                }
            }
        }.execute();
    }

}
