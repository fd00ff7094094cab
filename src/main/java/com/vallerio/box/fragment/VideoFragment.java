/*
 * Shows a vertically paged list of game videos, one per page, with a danmaku overlay,
 * like/share/comment counters and a slide-up comment panel. Video pages are fetched one page at a
 * time and appended to Videodatas, which backs the adapter. onPageSelect sets nowtotle and gid and
 * posts message 5, so the handler refreshes the counters and starts the selected player. A
 * one-second Timer sends message 2, which reads the current player's state to set ispaly, pause or
 * resume the danmaku view, and move to the next page when a video ends. Each tick then adds
 * danmaku from the current video's comments, using danmunow as a cursor that every video switch
 * resets. Panel comments are paged separately through Commentpagecode and isCommentEnd.
 */
package com.vallerio.box.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.TextPaint;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gcssloop.widget.PagerGridLayoutManager;
import com.gcssloop.widget.PagerGridSnapHelper;
import com.vallerio.box.R;
import com.vallerio.box.adapter.GameDetailsCommentsAdapter;
import com.vallerio.box.dialog.ShareDialog;
import com.vallerio.box.domain.ABCResult;
import com.vallerio.box.domain.CommentsResult;
import com.vallerio.box.domain.VideoListResult;
import com.vallerio.box.domain.WriteCommentResult;
import com.vallerio.box.network.GetDataImpl;
import com.vallerio.box.network.NetWork;
import com.vallerio.box.network.OkHttpClientManager;
import com.vallerio.box.ui.CommentDetailActivity;
import com.vallerio.box.ui.GameDetailsLIActivity;
import com.vallerio.box.ui.LoginActivity;
import com.vallerio.box.ui.SampleCoverVideo;
import com.vallerio.box.util.APPUtil;
import com.vallerio.box.util.MyApplication;
import com.vallerio.box.util.Util;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import master.flame.danmaku.controller.DrawHandler;
import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.DanmakuTimer;
import master.flame.danmaku.danmaku.model.IDisplayer;
import master.flame.danmaku.danmaku.model.android.BaseCacheStuffer;
import master.flame.danmaku.danmaku.model.android.DanmakuContext;
import master.flame.danmaku.danmaku.model.android.Danmakus;
import master.flame.danmaku.danmaku.model.android.SpannedCacheStuffer;
import master.flame.danmaku.danmaku.parser.BaseDanmakuParser;
import master.flame.danmaku.ui.widget.DanmakuView;

import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;

/**
 * 视频fragment
 */
public class VideoFragment extends Fragment implements View.OnClickListener, PagerGridLayoutManager.PageListener
{
	/**
	 * Root view inflated in onCreateView; init, Commentlist and initDanmu look up their widgets
	 * through it, so it must be set before they run.
	 */
	private View view;
	private DanmakuView mDanmakuView;//弹幕控件
	private DanmakuContext danmakuContext;//弹幕设置
	private BaseDanmakuParser mParser;//弹幕设置
	private ImageView iv_switch;//显示隐藏弹幕图标
	private ImageView close;//留评界面关闭图标
	PagerGridLayoutManager pagerGridLayoutManager;//竖向选择器
	PagerGridSnapHelper pageSnapHelper;//选择器辅助
	private VideAdapter videAdapter;//视频播放适配器
	private RecyclerView video_list;//视频列表
	private TextView dianzan;//点赞
	private TextView zhuanfa;//转发
	private TextView comment;//评论
	private TextView comment_numer;//评论汇总数
	private TextView comment_sumbit;//评论发表
	private RelativeLayout re1;//评论弹出容器
	private RecyclerView comment_list;//评论列表
	private EditText etContent;//弹幕编辑
	private TextView play_button;//人为点击播放
	private GameDetailsCommentsAdapter adapter; 			// 评论的adapter
	/**
	 * The comment adapter is built over this same list, so it is cleared and appended in place
	 * rather than replaced.
	 */
	private List<CommentsResult.CBean.ListsBean> mCommentsDatas = new ArrayList<>();
	/**
	 * Grows by appending each fetched page; nowtotle and the handler's msg.arg1 index into it, and
	 * VideAdapter is built over this same list.
	 */
	private List<VideoListResult.CBean.ListsBean> Videodatas = new ArrayList<>();//视频列表数据
	/**
	 * Recreated in setUserVisibleHint, because a cancelled Timer cannot schedule again.
	 */
	public Timer timer;//弹幕播放计时器

	private Boolean isFrist=true;//首次可见时跳过恢复播放
	private String gid;//当前选中播放评论游戏id
	/**
	 * Cursor into the current video's comments; addDanmaku pre-increments it, so -1 means the next
	 * danmaku shown is comment 0.
	 */
	private int danmunow=-1;//当前弹幕坐标
	private int nowtotle=0;//当前选中播放位置
	private boolean isgoinFirst=true;//首次进入播放第一条视频，防止界面初始化加载数据首次调选择器
	/**
	 * Written only by message 2, from the player state seen on the last timer tick.
	 */
	private boolean ispaly=false;//是否正在播放
	private boolean isCommentEnd=false;//评论加载完成
	private boolean isVideoend=false;//视频加载完成
	private boolean isdanmuhide=false;//弹幕是否隐藏
	private boolean isFullScreen=false;//是否全屏界面
	/**
	 * Set back to true by message 5 on each switch, and cleared after the first playing tick has
	 * nudged the list.
	 */
	private boolean isIspalyFirst=true;//开始播放后是否需要首次滑动列表
	private int Commentpagecode=1;//评论加载第几页
	private int VideoPagecode=1;//视频加载第几页

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

	}


	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		// The order matters: init creates videAdapter and the widgets that Commentlist and getdata
		// use, and initDanmu must run before the timer starts, since ticks use mDanmakuView and
		// danmakuContext.
		view=inflater.inflate(R.layout.fragment_video,container,false);
		init();
		Commentlist();
		getdata();//初始化视频列表数据
		initDanmu();//初始化弹幕
		timer = new Timer();
		// Starts one tick per second from time 0. The task runs on the Timer thread and reaches
		// the UI only through the handler.
		timer.schedule(new AsyncAddTask(), 0, 1000);
		return view;
	}

	/**
	 * 这里用来设置评论列表
	 */
	public void Commentlist()
	{
		// This button forwards a tap to the start button of the player at nowtotle, so it always
		// acts on the selected video.
		play_button= (TextView) view.findViewById(R.id.play_button);
		play_button.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				((SampleCoverVideo)videAdapter.getViewByPosition(video_list,nowtotle,R.id.video_player)).getStartButton().performClick();
			}
		});
		comment_list = (RecyclerView) view.findViewById(R.id.comment_list);
		comment_list.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
		// gid is passed by value here while the field is still unset, so later writes to the field
		// are not seen through this argument.
		adapter = new GameDetailsCommentsAdapter(R.layout.rv_comments_item, mCommentsDatas,gid);
		comment_list.setHasFixedSize(true);
		comment_list.setItemAnimator(null);
		comment_list.setAdapter(adapter);
		adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener()
		{
			@Override
			public void onItemClick(BaseQuickAdapter adapter, View view, int position)
			{
				// A sticky event stays available to subscribers that register later, so the
				// started activity can still receive the clicked comment.
				EventBus.getDefault().postSticky(mCommentsDatas.get(position));
				Intent intent = new Intent(getActivity(), CommentDetailActivity.class);
				intent.putExtra("gid", gid);
				startActivity(intent);
			}
		});
		adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener()
		{
			@Override
			public void onLoadMoreRequested()
			{
				if (isCommentEnd)
				{
					adapter.loadMoreEnd();
				}
				else
				{
					// The page number rises before the request; onError sets it back to pagecode -
					// 1, so the next load-more asks for the same page again.
					Commentpagecode++;
					getCommentsData(Commentpagecode);
				}
			}
		}, comment_list);
	}

	private void getCommentsData(final int pagecode) {
		Log.i("text",""+pagecode);
		// nowtotle indexes Videodatas, so nothing is requested before the first video page
		// arrives.
		if(Videodatas.size()==0){
			return;
		}
		// The request uses the current video's game id read from the list, not the gid field.
		NetWork.getInstance().requestAskList(Videodatas.get(nowtotle).getGameid(), pagecode, new OkHttpClientManager.ResultCallback<CommentsResult>() {
			@Override
			public void onError(Request request, Exception e) {
				Commentpagecode = pagecode - 1;
				adapter.loadMoreFail();
			}
			@Override
			public void onResponse(CommentsResult response) {
				if (response != null) {
					if (response.getA() != null) {
						if (response.getA().equals("1")) {
							// A page with fewer than 4 rows counts as the last one: with 3 rows,
							// isCommentEnd becomes true and the next load-more only calls
							// loadMoreEnd.
							if(response.getC().getLists().size()<4){
								isCommentEnd=true;
							}
							mCommentsDatas.addAll(response.getC().getLists());
							adapter.notifyDataSetChanged();
							adapter.loadMoreComplete();
						} else {
							// A status other than "1" ends paging without calling
							// loadMoreComplete.
							isCommentEnd=true;
						}
					}
				} else {
					isCommentEnd=true;
				}
			}
		});
	}

	public void init()
	{
		comment_numer= (TextView) view.findViewById(R.id.comment_numer);
		dianzan= (TextView) view.findViewById(R.id.dianzan);
		dianzan.setOnClickListener(this);
		zhuanfa= (TextView) view.findViewById(R.id.zhuanfa);
		zhuanfa.setOnClickListener(this);
		comment_sumbit= (TextView) view.findViewById(R.id.comment_sumbit);
		comment_sumbit.setOnClickListener(this);
		etContent= (EditText) view.findViewById(R.id.etContent);
		comment= (TextView) view.findViewById(R.id.comment);
		re1= (RelativeLayout) view.findViewById(R.id.re1);
		close= (ImageView) view.findViewById(R.id.close);
		close.setOnClickListener(this);
		comment.setOnClickListener(this);
		video_list = (RecyclerView) view.findViewById(R.id.video_list);
		// One row by one column, so each page holds one video; the snap helper below makes swipes
		// settle on a page, and then onPageSelect fires.
		pagerGridLayoutManager = new PagerGridLayoutManager(1, 1, PagerGridLayoutManager.VERTICAL);
		pagerGridLayoutManager.setPageListener(this);
		video_list.setLayoutManager(pagerGridLayoutManager);
		iv_switch = (ImageView) view.findViewById(R.id.iv_switch);
		iv_switch.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// This only shows or hides the layer; danmaku already queued are kept and appear
				// again on show.
				if (isdanmuhide)
				{
					isdanmuhide=false;
					mDanmakuView.show();
					iv_switch.setImageResource(R.mipmap.wancms_danmu_close);
				}
				else
				{
					isdanmuhide=true;
					mDanmakuView.hide();
					iv_switch.setImageResource(R.mipmap.wancms_danmu_open);
				}
			}
		});
		pageSnapHelper = new PagerGridSnapHelper();
		pageSnapHelper.attachToRecyclerView(video_list);
		// When the start button is tapped while the last tick saw no playback, the danmaku layer
		// is made visible.
		videAdapter = new VideAdapter(Videodatas, new OnStartClickListener()
		{// 需要传入到adapter中的点击接口
			@Override
			public void dianji()
			{
				if(!ispaly){
					mDanmakuView.show();
				}
			}
		});
		video_list.setAdapter(videAdapter);
	}

	@Override
	public void onPageSizeChanged(int pageSize)
	{
		Log.e("TAG", "总页数 = " + pageSize);
	}

	@Override
	public void onPageSelect(int pageIndex)
	{//切换视频时更新当前视频信息
		// isFullScreen is true while the comment panel or the full-screen player is open, and page
		// changes are ignored then, so nowtotle stays the same.
		if(isFullScreen){
			return;
		}
		Message msg=new Message();
		msg.what=5;
		//由于设置选择器首次初始化给予数据，说以需要首次滑动跳过；
		if(isgoinFirst){
			isgoinFirst=false;
			return;
		}
		// Reaching the last loaded item fetches the next page: with 10 videos loaded, pageIndex 9
		// raises VideoPagecode to 2.
		if(pageIndex==Videodatas.size()-1&&!isVideoend){//加载下一页
			VideoPagecode++;
			getdata();
		}
		// An index equal to the size is clamped to the last item: with size 10 and pageIndex 10,
		// nowtotle becomes 9.
		if(Videodatas.size()==pageIndex){//解决尾页异常崩溃
			nowtotle=pageIndex-1;
			gid=Videodatas.get(nowtotle).getGameid();
			msg.arg1=nowtotle;
		}else{
			nowtotle=pageIndex;
			gid=Videodatas.get(pageIndex).getGameid();
			msg.arg1=pageIndex;
		}
		// The cursor is reset and the layer cleared before the handler starts the new video, so
		// comments from the old video do not carry over.
		danmunow=-1;//初始化弹幕读取当前页行数
		mDanmakuView.hide();//选择视频前清屏
		mDanmakuView.removeAllDanmakus(true);
		handler.sendMessage(msg);
	}

	@Override
	public void onClick(View v)
	{
		switch (v.getId()){
			case R.id.close:
				// Clearing the flag lets onPageSelect handle swipes again.
				isFullScreen=false;
				Animation animation1 = AnimationUtils.loadAnimation(getActivity(), R.anim.bottom_out);
				animation1.setDuration(240);
				re1.setVisibility(View.GONE);
				re1.startAnimation(animation1);
				hideInput();
				break;
			case R.id.comment:
				// Without a login, LoginActivity opens instead and the panel stays closed.
				if(!MyApplication.isLogined){
					startActivity(new Intent(getActivity(),LoginActivity.class));
					return;
                }
				// The flag blocks onPageSelect while the panel covers the list.
				isFullScreen=true;
				Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.bottom_in);
				animation.setDuration(240);
				re1.setVisibility(View.VISIBLE);
				re1.startAnimation(animation);
				// Opening the panel restarts comments at page 1 for the current video and drops
				// the old list first, so pages from the previous video are not mixed in, nor its end.
				Commentpagecode=1;
				isCommentEnd=false;
				mCommentsDatas.clear();
				adapter.setNewData(mCommentsDatas);
				getCommentsData(Commentpagecode);
				break;
			case R.id.comment_sumbit:
				sendComments();
				break;
			case R.id.dianzan:
				if(!MyApplication.isLogined){
					startActivity(new Intent(getActivity(),LoginActivity.class));
					return;
				}
				// A video already liked sends no request.
				if(Videodatas.get(nowtotle).getIs_good().equals("1")){
					return;
				}
				dianzan(nowtotle);
				break;
			case R.id.zhuanfa:
				sendshare();
				break;
		}
	}

	/**
	 * Shares the current video: its game name as the title, a page link built from the video id
	 * and the agent id, and the game icon.
	 */
	public void sendshare(){
		new ShareDialog(getActivity()).setTitle(Videodatas.get(nowtotle).getGamename()).setUrl("http://www.videoshare.example/cdcloudv2/welcome/video_page?id="+Videodatas.get(nowtotle).getId()+"&ag="+ APPUtil.getAgentId(getActivity())).setImgUrl(Videodatas.get(nowtotle).getGameicon()).show();
	}

	/**
	 * The parameter shadows the field, so the index is fixed at click time and the result updates
	 * that same video even if the user swipes in the meantime.
	 */
	public void dianzan(final int nowtotle){
	   new AsyncTask<Void,Void,ABCResult>(){
		   @Override
		   protected ABCResult doInBackground(Void... params)
		   {
			   return GetDataImpl.getInstance(getActivity()).likeVideoUrl(Videodatas.get(nowtotle).getId());
		   }

		   @Override
		   protected void onPostExecute(ABCResult abcResult)
		   {
			   super.onPostExecute(abcResult);
			   if(abcResult!=null){
				   Toast.makeText(getActivity(),abcResult.getB(),Toast.LENGTH_SHORT).show();
				   if(abcResult.getA().equals("1")){
					   // The icon is half the button's measured width, so a width of 120 px gives
					   // a 60 x 60 drawable.
					   int dianzansize= (int) (dianzan.getMeasuredWidth()*0.50);//0.50为drawable占控件比例
					   Videodatas.get(nowtotle).setIs_good("1");
					   Drawable drawable=getResources().getDrawable(R.drawable.good_primary_30dp);
					   drawable.setBounds(0,0,dianzansize,dianzansize); //设置边界
					   dianzan.setCompoundDrawables(null, drawable,null,null);
					   // The new count comes from the shown text: "12" becomes 13, which is stored
					   // in the item and shown again.
					   int nowsum=Integer.valueOf(dianzan.getText().toString())+1;
					   Videodatas.get(nowtotle).setGood(""+nowsum);
					   dianzan.setText(""+nowsum);
				   }
			   }else{
				   Toast.makeText(getActivity(),"网络链接错误",Toast.LENGTH_SHORT).show();
			   }
		   }
	   }.execute();
	}
	/**
	 * 这里用来初始化弹幕
	 */
	private void initDanmu() {
		mDanmakuView = (DanmakuView) view.findViewById(R.id.danmu);
		// Scrolling danmaku are limited to 3 lines, and overlap prevention is turned on for
		// scrolling and top-fixed types.
		Map<Integer, Integer> maxLines = new HashMap<Integer, Integer>();
		maxLines.put(BaseDanmaku.TYPE_SCROLL_RL, 3); // 滚动弹幕最大显示3行
		Map<Integer, Boolean> overlappingEnablePair = new HashMap<>();
		overlappingEnablePair.put(BaseDanmaku.TYPE_SCROLL_RL, true);
		overlappingEnablePair.put(BaseDanmaku.TYPE_FIX_TOP, true);
		danmakuContext = DanmakuContext.create();
		danmakuContext.setDanmakuStyle(IDisplayer.DANMAKU_STYLE_STROKEN, 3).
				setDuplicateMergingEnabled(false).
				setScrollSpeedFactor(1.2f).setScaleTextSize(1.2f).
				setCacheStuffer(new BackgroundCacheStuffer(getActivity()), mCacheStufferAdapter).
				setMaximumLines(maxLines).preventOverlapping(overlappingEnablePair).setDanmakuMargin(40);
		if (mDanmakuView != null) {
			mParser = createParser();
			// Playback of the layer starts only after prepare finishes; the parser yields nothing,
			// so every danmaku comes from addDanmaku.
			mDanmakuView.setCallback(new DrawHandler.Callback() {
				@Override
				public void updateTimer(DanmakuTimer timer) {
				}
				@Override
				public void drawingFinished() {
				}
				@Override
				public void danmakuShown(BaseDanmaku danmaku) {
				}
				@Override
				public void prepared() {
					mDanmakuView.start();
				}
			});
			mDanmakuView.prepare(mParser, danmakuContext);
			mDanmakuView.showFPS(false);
			mDanmakuView.enableDanmakuDrawingCache(true);
		}
	}

	//BackgroundCacheStuffer弹幕样式设置
	public static class BackgroundCacheStuffer extends SpannedCacheStuffer {
		/**
		 * paint draws a transparent outline and paint1 draws the filled rounded background behind
		 * each danmaku.
		 */
		Paint paint = new Paint();
		Paint paint1 = new Paint();
		Context context;

		public BackgroundCacheStuffer(Context context){
			this.context=context;
		}

		@Override
		public void measure(BaseDanmaku danmaku, TextPaint paint, boolean fromWorkerThread) {
			// Padding is set before super.measure, so it is counted in the measured size of the
			// danmaku.
			danmaku.padding = dp2px(7);  // 在背景绘制模式下增加padding

			super.measure(danmaku, paint, fromWorkerThread);


		}

		@Override
		public void drawStroke(BaseDanmaku danmaku, String lineText, Canvas canvas, float left, float top, Paint paint) {
			// 禁用描边绘制
		}

		@Override
		public void drawBackground(BaseDanmaku danmaku, Canvas canvas, float left, float top) {
			paint.setStyle(Paint.Style.STROKE);
			paint.setColor(Color.TRANSPARENT);
			canvas.drawRect(new RectF(left,top,left+danmaku.paintWidth,top+danmaku.paintHeight),paint);
			// setAlpha(140) below overrides the alpha in this color, so the fill is black at alpha
			// 140 out of 255.
			paint1.setColor(0x55000000);
			paint1.setStyle(Paint.Style.FILL);
			paint1.setAlpha(140);
			paint1.setAntiAlias(true);
			// The rectangle is inset 2 px on each side and 5 dp on top and bottom, and is drawn
			// with a 100 dp corner radius.
			canvas.drawRoundRect(new RectF(left+2,top+dp2px(5),left+ danmaku.paintWidth-2,top+ danmaku.paintHeight-dp2px(5)), dp2px(100), dp2px(100), paint1);
			canvas.save();
		}

		/**
		 * dp转px
		 * @param dpValue
		 * @return
		 */
		public  int dp2px(float dpValue) {
			final float scale = context.getResources().getDisplayMetrics().density;
			// Adding 0.5 before the cast rounds to the nearest pixel: 7 dp at density 2.75 gives
			// 19.25 + 0.5, which casts to 19.
			return (int) (dpValue * scale + 0.5f);
		}

	}

	/**
	 * releaseResource replaces Spanned text with an empty string so the span objects can be freed;
	 * plain string text is left alone.
	 */
	private BaseCacheStuffer.Proxy mCacheStufferAdapter = new BaseCacheStuffer.Proxy() {
		@Override
		public void releaseResource(BaseDanmaku danmaku) {
			// 清理含有Span的text中占用内存的资源
			if (danmaku.text instanceof Spanned) {
				danmaku.text = "";
			}
		}

		@Override
		public void prepareDrawing(final BaseDanmaku danmaku, boolean fromWorkerThread) {
		}
	};

	//添加弹幕
	private void addDanmaku(int i,boolean islive) {
		// The danmaku is created first, so when the factory returns null nothing else happens, not
		// even the cursor moving.
		BaseDanmaku danmaku = danmakuContext.mDanmakuFactory.createDanmaku(BaseDanmaku.TYPE_SCROLL_RL);
		if (danmaku == null || mDanmakuView == null) {
			return;
		}
		if(Videodatas.size()==0){
			return ;
		}
		// Once the cursor passes the last comment, each later call returns, and the cursor does
		// not wrap. With 7 comments, the first tick adds 0 to 4 and the second adds 5 and 6; later
		// ticks add nothing until a switch resets it.
		++danmunow;
		if(danmunow>=Videodatas.get(nowtotle).getComments().size()){
			return;
		}
		danmaku.text = Videodatas.get(nowtotle).getComments().get(danmunow).toString();
		danmaku.padding = 5;
		danmaku.priority = 0; // 可能会被各种过滤器过滤并隐藏显示
		danmaku.isLive = islive;
		// Danmaku are staggered by 1200 ms per index, so i = 0 to 4 start at now, +1.2 s, and so
		// on up to +4.8 s.
		danmaku.setTime(mDanmakuView.getCurrentTime() + i * 1200);
		// With a display density of 3, the text size is 15 * 2.4 = 36.
		danmaku.textSize = 15 * (mParser.getDisplayer().getDensity() - 0.6f);
		danmaku.textColor = Color.WHITE;
		danmaku.textShadowColor = 0; // 重要：如果有图文混排，最好不要设置描边(设textShadowColor=0)，否则会进行重复绘制
		danmaku.borderColor = Color.TRANSPARENT;
		mDanmakuView.addDanmaku(danmaku);
	}

	//创建空的弹幕解析器
	private BaseDanmakuParser createParser() {
		// The parser returns an empty set, so prepare loads no danmaku of its own.
		return new BaseDanmakuParser() {
			@Override
			protected Danmakus parse() {
				return new Danmakus();
			}
		};
	}

	//创建发表评论
	private void sendComments() {
		// The text is trimmed, so input made only of spaces is rejected like empty input.
		final String text = etContent.getText().toString().trim();
		if ("".equals(text)) {
			Util.toast(getActivity(), "弹幕内容不能为空");
		} else {
			new AsyncTask<Void,Void,WriteCommentResult>(){
				@Override
				protected WriteCommentResult doInBackground(Void... params)
				{
					// The comment is posted against the current video's game id, read when the
					// background work runs.
					return GetDataImpl.getInstance(getActivity()).sendCommentUrl(Videodatas.get(nowtotle).getGameid(),"0",text);
				}

				@Override
				protected void onPostExecute(WriteCommentResult abcResult)
				{
					super.onPostExecute(abcResult);
					Util.toast(getActivity(), abcResult.getB());
					// The input is cleared after any response, whatever the result.
					etContent.setText("");
				}
			}.execute();
		}
	}

	/**
	 * 这里用来刷新弹幕消息
	 */
	class AsyncAddTask extends TimerTask {

		@Override
		public void run() {
			// Message 2 is queued before the posted runnable, and the main looper keeps that
			// order, so the runnable sees the ispaly value set by this same tick.
			Message message=new Message();;
			message.what=2;
			handler.sendMessage(message);
			// The danmaku are added on the main thread, which also changes the videos and the index.
			handler.post(() -> {
				if(ispaly){
					// Up to five danmaku are added per tick, fewer if the comments run out.
					for (int i = 0; i < 5; i++) {
						addDanmaku(i,true);
					}
				}
			});
		}
	}

	//处理切换视频及播放状态刷新的消息
	private Handler handler=new Handler(){
		@Override
		public void handleMessage(Message msg)
		{
			super.handleMessage(msg);
			switch (msg.what){
				// arg1 equals nowtotle as set in onPageSelect; the counters and the like icon come
				// from that item.
				case 5:
					GSYVideoManager.onPause();//暂停当前播放视频
					dianzan.setText(Videodatas.get(msg.arg1).getGood());//点赞数量
					zhuanfa.setText(Videodatas.get(msg.arg1).getShare());//转发数量
					comment.setText(Videodatas.get(msg.arg1).getCommentsnum());//评论数量
					comment_numer.setText(Videodatas.get(msg.arg1).getCommentsnum()+"条评论");//评论详数量
					int dianzansize= (int) (dianzan.getMeasuredWidth()*0.50);//0.50为drawable占控件比例
					if(Videodatas.get(msg.arg1).getIs_good().equals("1")){//是否已点赞
						Drawable drawable=getResources().getDrawable(R.drawable.good_primary_30dp);
						drawable.setBounds(0,0,dianzansize,dianzansize); //设置边界
						dianzan.setCompoundDrawables(null, drawable,null,null);
					}else{
						Drawable drawable=getResources().getDrawable(R.drawable.good_30dp);
						drawable.setBounds(0,0,dianzansize,dianzansize); //设置边界
						dianzan.setCompoundDrawables(null, drawable,null,null);
					}
					((SampleCoverVideo)videAdapter.getViewByPosition(video_list,nowtotle,R.id.video_player)).getStartButton().performClick();//播放选中列表
					isIspalyFirst=true;
					mDanmakuView.show();//清屏以及显示弹幕布局
					break;
				case 1:
					// Sent 2 s after the first item leaves full screen.
					video_list.scrollBy(0,10);
					break;
				case 2:
					try{
						// The manager's play position is passed straight to getViewByPosition as
						// an adapter index. Any exception from the lookup or the state reads ends
						// this tick, and the next tick tries again.
						SampleCoverVideo video= (SampleCoverVideo) videAdapter.getViewByPosition(video_list, GSYVideoManager.instance().getPlayPosition(),R.id.video_player);
						if(video.getCurrentState()==6){//状态6为播放结束，直接跳转下一个播放
							mDanmakuView.removeAllDanmakus(true);
							mDanmakuView.hide();
							danmunow=-1;//防止跳转下一页弹幕数量依旧加载上一个的弹幕数量
							if(!isFullScreen){
								// Moving to the next page triggers onPageSelect, which starts the
								// next video; in full screen the player stays where it is.
								pagerGridLayoutManager.smoothNextPage();
							}
						}
						if(GSYVideoManager.instance().getPlayPosition()>=0&&video.getCurrentState()==2){//状态2为正在播放
							if(isIspalyFirst){
								// A single 10 px scroll on the first playing tick after a switch.
								video_list.scrollBy(0,10);
								isIspalyFirst=false;
							}
							// Resume and pause are called only on a change of state, not on every
							// tick.
							if(!ispaly){
								mDanmakuView.resume();
							}
							ispaly=true;
						}else{
							if(ispaly){
								mDanmakuView.pause();
							}
							ispaly=false;
						}
					}catch (Exception e){

					}
					break;
			}
		}
	};

	/**
	 * 这里用来获取视频数据
	 */
	public void getdata()
	{
		// Errors are ignored, so the list stays as it was.
		NetWork.getInstance().getVideoList(""+VideoPagecode, new OkHttpClientManager.ResultCallback<VideoListResult>()
		{
			@Override
			public void onError(Request request, Exception e)
			{
			}

			@Override
			public void onResponse(VideoListResult response)
			{
				if (response != null) {
					if (response.getA() == 1) {
						if (response.getC() != null){
							// A null or empty page adds nothing and does not set isVideoend.
							if(response.getC().getLists()!=null&&response.getC().getLists().size()>=1){//防止下一页数据为null或者为空
								Videodatas.addAll(response.getC().getLists());
								// The summary is set from item 0 after every page load, including
								// later pages.
								comment_numer.setText(Videodatas.get(0).getCommentsnum() + "条评论");
								videAdapter.notifyDataSetChanged();
								// The last video page is reached when now_page equals total_page;
								// after that, onPageSelect stops requesting more pages.
								if(response.getC().getNow_page()==response.getC().getTotal_page()){
									isVideoend=true;
								}
								// Only the first page fills the counters and like icon for item 0;
								// later pages are only appended.
								if(VideoPagecode==1){
									gid=response.getC().getLists().get(0).getGameid();
									dianzan.setText(response.getC().getLists().get(0).getGood());
									comment.setText(response.getC().getLists().get(0).getCommentsnum());
									zhuanfa.setText(response.getC().getLists().get(0).getShare());
									if(response.getC().getLists().get(0).getIs_good().equals("1")){
										int dianzansize= (int) (dianzan.getMeasuredWidth()*0.50);//0.50为drawable占控件比例
										Drawable drawable=getResources().getDrawable(R.drawable.good_primary_30dp);
										drawable.setBounds(0,0,dianzansize,dianzansize); //设置边界
										dianzan.setCompoundDrawables(null, drawable,null,null);
									}else{
										int dianzansize= (int) (dianzan.getMeasuredWidth()*0.50);//0.50为drawable占控件比例
										Drawable drawable=getResources().getDrawable(R.drawable.good_30dp);
										drawable.setBounds(0,0,dianzansize,dianzansize); //设置边界
										dianzan.setCompoundDrawables(null, drawable,null,null);
									}
								}
							}
						}
					}
				}
			}
		});
	}
	/**
	 * Binds each video page: the game header that opens its details, the welfare lines, and a
	 * lazily set-up player whose start, full-screen and back actions report to the fragment.
	 */
	class VideAdapter extends BaseQuickAdapter<VideoListResult.CBean.ListsBean, BaseViewHolder> {
		public OnStartClickListener startClickListener;

		public VideAdapter(List<VideoListResult.CBean.ListsBean> data, OnStartClickListener listener)
		{
			super(R.layout.video_item, data);
			this.startClickListener=listener;
		}

		@Override
		protected void convert(final BaseViewHolder helper, final VideoListResult.CBean.ListsBean item)
		{
			final SampleCoverVideo gsyVideoPlayer = (SampleCoverVideo) helper.getView(R.id.video_player);
			LayoutInflater layoutInflater=new LayoutInflater(getActivity())
			{
				@Override
				public LayoutInflater cloneInContext(Context newContext)
				{
					return null;
				}
			};
			final ImageView view= (ImageView) helper.getView(R.id.game_icom);
			helper.getView(R.id.game_re).setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					Intent intent = new Intent(getActivity(), GameDetailsLIActivity.class);
					intent.putExtra("gid", item.getGameid());
					startActivity(intent);
				}
			});
			Glide.with(getActivity()).load(item.getGameicon()).error(R.mipmap.no_png).into(view);//加载游戏图标
			helper.setText(R.id.game_name, Util.formatGameName(item.getGamename()));//截取括号内容
			helper.setText(R.id.game_type, Util.getGameSuffix(item.getGamename()));//获取是否替换的后缀
			helper.setText(R.id.game_down_number, item.getDownloadnum());//下载数
			// With fewer than three welfare entries, these three views are not written here.
			if(item.getFuli().size()>=3){
				helper.setText(R.id.game_fuli1, item.getFuli().get(0));
				helper.setText(R.id.game_fuli2, item.getFuli().get(1));
				helper.setText(R.id.game_fuli3, item.getFuli().get(2));
			}
			//设置封面和播放url
			gsyVideoPlayer.loadCoverImage(item.getVideo_pic(),1);
			// setUpLazy stores the URL and cover without preparing playback until the player is
			// started.
			gsyVideoPlayer.setUpLazy(item.getUrl(),false,null,null,"这是title");
			gsyVideoPlayer.getTitleTextView().setVisibility(View.GONE);
			gsyVideoPlayer.getBackButton().setVisibility(View.GONE);
			// Leaving full screen clears isFullScreen; for the item at position 0 it also
			// schedules message 1 two seconds later on a separate timer.
			gsyVideoPlayer.setBackliner(new SampleCoverVideo.Backliner() {
				@Override
				public void click() {
					isFullScreen=false;
					if(helper.getPosition()==0){
						Timer timer=new Timer();
						timer.schedule(new TimerTask()
						{
							@Override
							public void run()
							{
								Message message=new Message();
								message.what=1;
								handler.sendMessage(message);
							}
						},2000);
					}
				}
			});
			gsyVideoPlayer.musicnumber.setVisibility(View.VISIBLE);
			//显示全屏按钮
			gsyVideoPlayer.getFullscreenButton().setVisibility(View.VISIBLE);
			//点击全屏按钮进入全屏播放
			gsyVideoPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					isFullScreen=true;
					gsyVideoPlayer.startWindowFullscreen(getActivity(), false, true);
				}
			});
			// This replaces the player's default start handling: the fragment's listener runs
			// first, then the player's own dianji.
			gsyVideoPlayer.getStartButton().setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					startClickListener.dianji();
					gsyVideoPlayer.dianji();
				}
			});
			// Tag and play position are the adapter position, which message 2 relies on when it
			// looks a player up by the manager's play position.
			gsyVideoPlayer.setPlayTag(helper.getPosition()+"");
			gsyVideoPlayer.setPlayPosition(helper.getPosition());
			gsyVideoPlayer.setAutoFullWithSize(true);
			gsyVideoPlayer.setReleaseWhenLossAudio(false);
			gsyVideoPlayer.setShowFullAnimation(true);
			gsyVideoPlayer.setIsTouchWiget(false);

		}
	}

	@Override
	public void onPause()
	{
		super.onPause();
		// Both the danmaku layer and the video are paused when the fragment leaves the foreground.
		mDanmakuView.pause();
		GSYVideoManager.onPause();
	}

	@Override
	public void onDestroyView()
	{
		super.onDestroyView();
		// The timer starts with the view, so it stops with it.
		if(timer!=null){
			timer.cancel();
		}
	}

	@Override
	public void onDestroy()
	{
		super.onDestroy();
		// Cancelling a Timer again has no effect, so this is harmless after onDestroyView.
		if(timer!=null){
			timer.cancel();
		}
		mDanmakuView.release();
		GSYVideoManager.releaseAllVideos();
	}

	/**
	 * 这里用来处理第一个视频的播放问题
	 */
	public void updataView(){
		if(GSYVideoManager.instance().getPlayPosition()==-22){//-22表示当前没有播放位置
			((SampleCoverVideo)videAdapter.getViewByPosition(video_list, 0, R.id.video_player)).getStartButton().performClick();
		}else{
			// A play position exists, so the paused video is resumed instead of started.
			GSYVideoManager.onResume();
		}
	}

   @Override
	public void setUserVisibleHint(boolean isVisibleToUser)
	{
		super.setUserVisibleHint(isVisibleToUser);
		// The first visible call is skipped because onCreateView has already started the timer.
		// Later visible calls resume the video and start a fresh timer, and hidden calls pause the
		// video and cancel the timer.
		if(isVisibleToUser){
			if(isFrist){
				isFrist=false;
			}else{
				GSYVideoManager.onResume();
				timer = new Timer();
				timer.schedule(new AsyncAddTask(), 0, 1000);
			}
		}else{
			GSYVideoManager.onPause();
			if(timer!=null){
				timer.cancel();
			}
		}
	}
	/**
	 * 自定义点击播放接口
	 */
	public interface OnStartClickListener
	{
		/**
		 * Called from a player's start button before the player handles the click.
		 */
		void dianji();
	}
	/**
	 * 隐藏软键盘
	 */
	protected void hideInput()
	{
		InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
		// peekDecorView does not create the decor, so the keyboard is hidden only when a window
		// token is available.
		View v = getActivity().getWindow().peekDecorView();
		if (null != v)
		{
			imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
		}
	}
}
