package com.vallerio.box.ui;

import com.vallerio.box.R;
import com.vallerio.box.databinding.ActivityGameCommentsBinding;
import com.vallerio.box.fragment.CommentsFragment;

/**
 * 全部评论: the comments of the game in the "gid" extra, shown by CommentsFragment.
 */
public class GameCommentsActivity extends BaseDataBindingActivity<ActivityGameCommentsBinding> {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_game_comments;
    }

    @Override
    protected void init() {
        getSupportFragmentManager().beginTransaction()
                .add(R.id.body, CommentsFragment.getInstance(getIntent().getStringExtra("gid"))).commit();
    }
}
