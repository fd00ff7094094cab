package com.vallerio.box;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.vallerio.box.ui.MainActivity;
import com.vallerio.box.ui.PastTopicActivity;
import com.vallerio.box.ui.TopicActivity;
import com.vallerio.box.ui.WriteCommentsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Topics, Q&A, video, news and complaints. */
public class TopicsTest extends BoxTest {

    private static RecyclerView list(android.app.Activity activity, int id) {
        RecyclerView rv = activity.findViewById(id);
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 1600);
        return rv;
    }

    @Test
    public void theTopicFromTheQuickMenuShowsItsCommentsAndTakesLikesAndComments() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.btn_topic).performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(TopicActivity.class.getName(), open.getComponent().getClassName());

        logIn("player1", "secret1");
        TopicActivity topic = Robolectric.buildActivity(TopicActivity.class, open).setup().get();
        assertTrue(Screens.waitFor(() -> list(topic, R.id.rv).getChildCount() >= 2));
        assertTrue(Screens.texts(topic).contains("新手入坑推荐"));
        assertTrue(Screens.texts(topic).contains("口袋妖怪，收集控必玩。"));

        View row = list(topic, R.id.rv).getChildAt(1);
        row.findViewById(R.id.iv_like).performClick();
        assertTrue(Screens.waitFor(() -> "点赞成功".equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(Screens.texts(row).contains("1"));

        // A comment goes through WriteCommentsActivity (no gid: a topic comment) with its checks.
        topic.findViewById(R.id.btn_comment).performClick();
        Intent write = shadowOf(topic).getNextStartedActivity();
        WriteCommentsActivity writer = Robolectric.buildActivity(WriteCommentsActivity.class, write).setup().get();
        EditText text = writer.findViewById(R.id.writecomments_content);
        writer.findViewById(R.id.writecomments_send).performClick();
        assertEquals("评论不能为空", ShadowToast.getTextOfLatestToast());
        text.setText("好玩");
        writer.findViewById(R.id.writecomments_send).performClick();
        assertEquals("评论字数不少于5个字", ShadowToast.getTextOfLatestToast());
        text.setText("星际远征画面很棒推荐");
        writer.findViewById(R.id.writecomments_send).performClick();
        assertTrue(Screens.waitFor(writer::isFinishing));
        assertEquals("评论成功", ShadowToast.getTextOfLatestToast());

        TopicActivity again = Robolectric.buildActivity(TopicActivity.class, open).setup().get();
        assertTrue(Screens.waitFor(() -> list(again, R.id.rv).getChildCount() >= 3
                && Screens.texts(again).contains("星际远征画面很棒推荐")));
    }

    @Test
    public void aPastTopicIsPickedAndShown() {
        PastTopicActivity past = Robolectric.buildActivity(PastTopicActivity.class).setup().get();
        assertTrue(Screens.waitFor(() -> list(past, R.id.rv_past_topic).getChildCount() == 2));
        list(past, R.id.rv_past_topic).getChildAt(1).performClick();
        assertEquals(777, shadowOf(past).getResultCode());
        assertEquals("11", shadowOf(past).getResultIntent().getStringExtra("topicId"));

        TopicActivity topic = Robolectric.buildActivity(TopicActivity.class).setup().get();
        assertTrue(Screens.waitFor(() -> Screens.texts(topic).contains("新手入坑推荐")));
        topic.findViewById(R.id.tv_past).performClick();
        shadowOf(topic).receiveResult(shadowOf(topic).getNextStartedActivity(), 777,
                new Intent().putExtra("topicId", "11"));
        assertTrue(Screens.waitFor(() -> Screens.texts(topic).contains("你最喜欢的仙侠游戏")));
        assertTrue(Screens.waitFor(() -> list(topic, R.id.rv).getChildCount() >= 1
                && Screens.texts(topic).contains("仙侠传的剧情非常好，值得一玩。")));
    }
}
