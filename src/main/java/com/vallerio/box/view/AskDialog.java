/*
 * Dialog for posting a question about a game, or an answer to one, to the server. The second
 * constructor sets type: "2" means answer mode, any other value means question mode. The first
 * constructor instead sets the player count shown in the prompt. On send, text of 5 to 99
 * characters goes out in an AsyncTask and the dialog closes at once. The server's message is
 * toasted when the task ends.
 */
package com.vallerio.box.view;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.vallerio.box.R;
import com.vallerio.box.domain.WriteCommentResult;
import com.vallerio.box.network.GetDataImpl;
import com.vallerio.box.ui.AnswerActivity;
import com.vallerio.box.ui.AnswerDetailActivity;
import com.vallerio.box.util.Util;

public class AskDialog extends AlertDialog {

    private Context mContext;
    private TextView tv_tips;
    private EditText question;

    private String type = "";
    private String tips = "乐于助人的人，运气都不会太差哦~";
    private String hint = "这个游戏我玩过，我来说说！";
    private TextView btn_ask;
    /**
     * Shown in the prompt whenever the count constructor was not used.
     */
    private int player_num = 1888;

    public AskDialog(Context context, int theme,int player_num) {
        super(context, theme);
        mContext = context;
        this.player_num = player_num;
    }

    /**
     * With this constructor player_num keeps its default of 1888. The other constructor leaves
     * type empty, which means question mode.
     */
    public AskDialog(Context context, int theme,String type) {
        super(context, theme);
        mContext = context;
        this.type = type;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_ask, null);
        setContentView(view);

        btn_ask = findViewById(R.id.btn_ask);
        question = findViewById(R.id.et_question);
        tv_tips = findViewById(R.id.tv_tips);
        // Set first; when type is "2" the block below replaces it with the fixed tips and hint.
        tv_tips.setText("向" + player_num + "位玩过该游戏的人请教");

        if (type.equals("2")) {
            tv_tips.setText(tips);
            question.setHint(hint);
        }

        btn_ask.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Text shorter than 5 characters, or 100 or longer, is rejected with a toast and
                // the dialog stays open. So 5 characters pass and 100 fail.
                if(question.getText().toString().length()<5){
                    Toast.makeText(mContext,"字数太少了哦",Toast.LENGTH_SHORT).show();
                    return;
                }
                if(question.getText().toString().length()<100) {
                    if (type.equals("2")) {
                        sendAnswer();
                    } else {
                        sendQuestion();
                    }
                    // Dismissed right after the task starts, so the reply toast appears after the
                    // dialog is gone.
                    dismiss();
                }else{
                    Toast.makeText(mContext,"字数太多了哦",Toast.LENGTH_SHORT).show();
                }
            }
        });
    }


    private void sendQuestion() {
        // The text is read on the main thread before the task starts, because views should not be
        // touched from doInBackground.
        final String text = question.getText().toString();
        new AsyncTask<Void,Void, WriteCommentResult>(){
            @Override
            protected WriteCommentResult doInBackground(Void... voids) {
                // Passes "0" where sendAnswer passes AnswerDetailActivity.id. The game id is the
                // static AnswerActivity.gid.
                return GetDataImpl.getInstance(mContext).sendQuestionUrl(AnswerActivity.gid,"0",text);
            }

            @Override
            protected void onPostExecute(WriteCommentResult abcResult) {
                super.onPostExecute(abcResult);
                Util.toast(mContext,abcResult.getB());
            }
        }.execute();
    }
    private void sendAnswer() {
        final String text = question.getText().toString();
        new AsyncTask<Void,Void, WriteCommentResult>(){
            @Override
            protected WriteCommentResult doInBackground(Void... voids) {
                // Relies on the static AnswerActivity.gid and AnswerDetailActivity.id, so both
                // must be set before this dialog sends.
                return GetDataImpl.getInstance(mContext).sendQuestionUrl(AnswerActivity.gid,AnswerDetailActivity.id,text);
            }

            @Override
            protected void onPostExecute(WriteCommentResult abcResult) {
                super.onPostExecute(abcResult);
                Util.toast(getContext(),abcResult.getB());
            }
        }.execute();
    }
}
