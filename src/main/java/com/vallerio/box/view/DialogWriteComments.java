/*
 * Shows a full-width input pinned to the bottom of the screen and sends its text as a reply to a
 * game comment. On send, the text is trimmed and the game and parent ids are read from the
 * arguments. The text is posted through GetDataImpl in an AsyncTask and the dialog closes at once;
 * the server's message is toasted when the call returns.
 */
package com.vallerio.box.view;

import android.app.Dialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.Toast;

import com.vallerio.box.R;
import com.vallerio.box.domain.WriteCommentResult;
import com.vallerio.box.network.GetDataImpl;

/**
 * Bottom input for replying to a game comment. Arguments: "gid" (the game) and "id" (the comment
 * replied to). Sending posts the reply and shows the server's message.
 */
public class DialogWriteComments extends DialogFragment {
    private EditText etComment;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_write_comments, container, false);
        etComment = view.findViewById(R.id.et_comment);
        view.findViewById(R.id.btn_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                send();
            }
        });
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        // Applied in onStart, once the dialog exists, and again each time it is shown.
        if (dialog != null && dialog.getWindow() != null) {
            Window window = dialog.getWindow();
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }

    private void send() {
        final String content = etComment.getText().toString().trim();
        // Whitespace-only input is empty after the trim, so it is refused with a toast and the
        // dialog stays open.
        if (TextUtils.isEmpty(content)) {
            Toast.makeText(getActivity(), "评论不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        Bundle args = getArguments();
        // Without arguments, an empty game id and the parent id "0" are sent.
        final String gid = args == null ? "" : args.getString("gid", "");
        final String pid = args == null ? "0" : args.getString("id", "0");
        // The application context is captured because the dialog is dismissed before the request
        // ends, and the final toast must not depend on it.
        final Context appContext = getActivity().getApplicationContext();
        new AsyncTask<Void, Void, WriteCommentResult>() {
            @Override
            protected WriteCommentResult doInBackground(Void... voids) {
                return GetDataImpl.getInstance(appContext).sendCommentUrl(gid, pid, content);
            }

            @Override
            protected void onPostExecute(WriteCommentResult result) {
                if (result != null && result.getB() != null) {
                    Toast.makeText(appContext, result.getB(), Toast.LENGTH_SHORT).show();
                }
            }
        }.execute();
        // Dismissed without waiting for the result; allowing state loss avoids an exception if the
        // state was already saved.
        dismissAllowingStateLoss();
    }
}
