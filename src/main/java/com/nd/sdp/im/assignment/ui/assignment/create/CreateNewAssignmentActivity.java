/*
 * Runs the screen for creating a new assignment on top of the shared edit base class.
 * configureWindow reads the "gid" and optional "content" extras, fills the editor from shared JSON
 * content, seeds the receiver layout with the starting group, and sets a default deadline of 18:30
 * with a fifteen-minute reminder before it creates the presenter. Receivers picked later arrive
 * through onExecutorSelected, are sorted so groups come before users with the starting group
 * first, and replace the layout's list. submitAssignment checks receivers, content and the first
 * reminder against the deadline, then hands the group id to the presenter; the activity implements
 * the callback with onCreateSuccess and onCreateError, and it releases the presenter in onDestroy.
 */
package com.nd.sdp.im.assignment.ui.assignment.create;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.nd.app.factory.xftapp.R;
import com.nd.module_im.common.utils.ToastUtils;
import com.nd.sdp.im.assignment.core.model.entity.Assignment;
import com.nd.sdp.im.assignment.basicService.http.bean.FeedbackInfo;
import com.nd.sdp.im.assignment.ui.remind.RemindTime;
import com.nd.sdp.im.assignment.ui.util.ErrorMessages;
import com.nd.sdp.im.assignment.ui.util.PlatterUtils;
import com.nd.sdp.im.assignment.ui.util.TimeUtils;
import com.nd.sdp.im.assignment.ui.widget.filePlatter.platter.AudioTile;
import com.nd.sdp.im.assignment.ui.widget.filePlatter.platter.FileTile;
import com.nd.sdp.im.assignment.ui.widget.filePlatter.platter.TileSourceType;
import com.nd.sdp.im.assignment.ui.widget.receiverLayout.edit.AssignmentEditReceiverLayout;
import com.nd.sdp.im.assignment.ui.widget.receiverLayout.edit.EditGroupReceiver;
import com.nd.sdp.im.assignment.ui.widget.receiverLayout.edit.EditUserReceiver;
import com.nd.sdp.im.assignment.ui.widget.time.EndTimeOption;
import com.nd.sdp.im.common.utils.ParamUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CreateNewAssignmentActivity extends AssignmentBaseEditActivity implements AssignmentEditPresenter.AssignmentEditCallback {

    /**
     * Stays "" until configureWindow copies the "gid" extra, which may be null; read it through
     * getGid(), which turns null or empty into "0".
     */
    private String gid = "";
    private AssignmentEditPresenter presenter;

    public CreateNewAssignmentActivity() {
    }

    @Override
    protected int getLayoutId() {
        return super.getLayoutId();
    }

    protected AssignmentEditReceiverLayout receiverLayout;

    @Override
    protected int getToolLayoutId() {
        return R.id.rl_select_file;
    }

    @Override
    protected int getRootViewId() {
        return R.id.rrl_rootview;
    }

    @Override
    protected int getPictureButtonId() {
        return R.id.btn_picture;
    }

    @Override
    protected int getMicButtonId() {
        return R.id.btn_mic;
    }

    @Override
    protected void initToolLayout() {
        super.initToolLayout();
        receiverLayout = (AssignmentEditReceiverLayout) findViewById(R.id.v_receiver_layout);
    }


    /**
     * Empty input adds nothing. "0" means no group, so the layout gets an empty list but still
     * receives the id 0. Any other value must parse as a long, or parsing throws. Example: "42"
     * gives one group receiver with uid 42, and the layout is told 42.
     */
    private void setInitialReceiver(String initGid) {
        //传递过来的接收人信息转化为gid
        if (TextUtils.isEmpty(initGid)) {
            return;
        }

        List<FeedbackInfo> feedbackInfos = new ArrayList<>();
        if (!initGid.equalsIgnoreCase("0")) {
            EditGroupReceiver info = new EditGroupReceiver();
            info.setUid(Long.parseLong(initGid));
            feedbackInfos.add(info);
        }
        receiverLayout.setReceivers(true, feedbackInfos, Long.parseLong(initGid));
    }

    @Override
    protected void configureWindow() {
        super.configureWindow();
        setTitle(R.string.im_assignment_new_task);

        Intent intent = getIntent();
        //接收人gid
        gid = intent.getStringExtra("gid");

        //共享过来的内容
        String content= intent.getStringExtra("content");
        // Shared content is parsed before the receiver and default times are set, so a failed
        // parse finishes the activity but the rest of this method still runs.
        if (!TextUtils.isEmpty(content)) {
            parseShareContent(content);
        }

        // The presenter is created last, so it is null until this method has returned.
        setInitialReceiver(gid);
        // 设置默认时间
        setDefaultTimes();
        // 创建 presenter
        presenter = new CreateAssignmentPresenter(this);
    }

    //解析共享内容
    private void parseShareContent(String shareContent){
        String contentType;
        try {
            // content_type is matched against TEXT, AUDIO and IMAGE regardless of case, and any
            // other type adds nothing. Any exception from parsing or from the handlers, such as a
            // missing "content" object, is logged and closes the screen.
            JSONObject jBase = new JSONObject(shareContent);
            contentType = jBase.optString("content_type");
            if(TextUtils.isEmpty(contentType))
                finish();
            if(contentType.equalsIgnoreCase("TEXT")){
                handleTextContent(jBase);
            }else if (contentType.equalsIgnoreCase("AUDIO")){
                handleAudioContent(jBase);
            } else if(contentType.equalsIgnoreCase("IMAGE")){
                handleImageContent(jBase);
            }
        } catch (Exception e) {
            e.printStackTrace();
            finish();
        }
    }



    /**
     * 校验接收人、内容和截止时间，通过后交给 presenter 创建新任务
     */
    @Override
    protected void submitAssignment() {
        if (ParamUtils.isListEmpty(getUserIds())
                && ParamUtils.isListEmpty(getGroupIds())) {
            ToastUtils.display(CreateNewAssignmentActivity.this, R.string.im_assignment_must_have_receiver);
            return;
        }

        if (TextUtils.isEmpty(this.getContent())) {
            ToastUtils.display(CreateNewAssignmentActivity.this, R.string.im_assignment_must_have_content);
            return;
        }

        //判断截止时间
        EndTimeOption end = this.getDeadline();
        // Reminder values are minutes before the deadline, and only the first entry is checked.
        // Example: a deadline of 18:30 with a 15-minute reminder gives 18:15, so submitting at
        // 18:20 shows the end-time error.
        List<Integer> reminds = this.getRemindTimes();
        if (reminds.size() >= 1) {
            long time = end.getFinalTime() - reminds.get(0) * 60 * 1000;
            long now = System.currentTimeMillis();
            if (now > time) {
                ToastUtils.display(this, R.string.im_assignment_end_time_wrong);
                return;
            }
        }

        // Passes the raw field, not getGid(), so with no starting group the presenter gets null or
        // "" rather than "0".
        presenter.createAssignment(gid);
    }

    @Override
    protected List<FeedbackInfo> processFeedbacks(List<FeedbackInfo> feedbacks) {

        // Sorts the given list in place and returns the same list.
        Collections.sort(feedbacks, feedbackComparator);
        return feedbacks;
    }

    private Comparator<FeedbackInfo> feedbackComparator = new Comparator<FeedbackInfo>() {
        @Override
        public int compare(FeedbackInfo lhs, FeedbackInfo rhs) {
            return compareFeedbacks(lhs, rhs);
        }

        // Groups sort before users. Among groups, the one whose uid equals this screen's gid comes
        // first. Any other pair compares equal and keeps its order, because the sort is stable.
        // Example: with gid "3", [user 5, group 7, group 3] becomes [group 3, group 7, user 5].
        // Without a gid, getGid() gives "0", which no group has.
        public int compareFeedbacks(FeedbackInfo lFeedback, FeedbackInfo rFeedback) {
            if (lFeedback instanceof EditGroupReceiver) {
                if (rFeedback instanceof EditUserReceiver) {
                    return -1;
                } else if (rFeedback instanceof EditGroupReceiver) {
                    return lFeedback.getUid() == Long.parseLong(getGid()) ? -1 : rFeedback.getUid() == Long.parseLong(getGid()) ? 1 : 0;
                }
            }
            return lFeedback instanceof EditUserReceiver && rFeedback instanceof EditGroupReceiver ? 1 : 0;
        }
    };

    @Override
    protected void onExecutorSelected(Intent data) {
        //解析收听人个人信息
        List<String> uids = data.getStringArrayListExtra("uids");

        List<FeedbackInfo> feedbacks = new ArrayList<>();
        for (String uid : uids) {
            FeedbackInfo toUser = new EditUserReceiver();
            toUser.setUid(Long.parseLong(uid));
            feedbacks.add(toUser);
        }

        //解析收听群信息
        String jsonArray = data.getStringExtra("groupInfos");
        try {
            JSONArray jArray = new JSONArray(jsonArray);
            for (int i = 0; i < jArray.length(); i++) {
                // getString throws when a group has no "gid" key. The catch then ends the loop but
                // keeps the receivers already added. Entries with an empty gid are skipped.
                JSONObject groupInfo = jArray.getJSONObject(i);
                String targetId = groupInfo.getString("gid");
                if (!TextUtils.isEmpty(targetId)) {
                    FeedbackInfo info = new EditGroupReceiver();
                    info.setUid(Long.parseLong(targetId));
                    feedbacks.add(info);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        List<FeedbackInfo> feedbackInfos = this.processFeedbacks(feedbacks);

        // getGid() gives "0" when the screen was opened without a group.
        this.receiverLayout.setReceivers(true, feedbackInfos, Long.parseLong(getGid()));
    }

    @Override
    protected boolean hasUnsavedChanges() {
        // Counts only the typed text and attached tiles. A changed receiver, deadline or reminder
        // alone does not count as an unsaved change.
        final boolean hasTitleContent = !TextUtils.isEmpty(this.commonEdit.getEditText().getText());
        final boolean hasPlatterTiles = !ParamUtils.isListEmpty(this.commonEdit.getPlatter().getAllTiles());
        return hasTitleContent || hasPlatterTiles;
    }

    /**
     * 设置默认截止时间和默认提醒时间
     */
    protected void setDefaultTimes() {

        EndTimeOption defaultTime = EndTimeOption.TODAY;
        Date date = new Date(System.currentTimeMillis());

        Date finalDate;
        // The date constructors below use the device's local time zone. In the late case, the
        // deadline is 18:30 on the calendar day that falls one DAY_MILLS after now.
        if (TimeUtils.isLateHour(date.getTime())) {
            //时间较晚时，默认截止时间是明天18：30
            defaultTime = EndTimeOption.ONEDAY;
            Date nextDay = new Date(date.getTime() + EndTimeOption.DAY_MILLS);
            finalDate = new Date(nextDay.getYear(), nextDay.getMonth(), nextDay.getDate(), 18, 30);
        } else {
            finalDate = new Date(date.getYear(), date.getMonth(), date.getDate(), 18, 30);
        }

        defaultTime.setDefaultTime(finalDate.getTime());
        timeLayout.setDeadline(defaultTime);

        // The reminder list is replaced by a single fifteen-minute reminder, which
        // submitAssignment later checks against the deadline.
        List<RemindTime> times = new ArrayList<>();
        times.add(RemindTime.FIFTEENMIN);
        timeLayout.setRemindTimeEnumList(times);
    }

    @Override
    public void onCreateSuccess(Assignment assignment) {
        ToastUtils.display(CreateNewAssignmentActivity.this, R.string.im_assignment_edit_task_create_success);
        finish();
    }

    @Override
    public void onCreateError(Throwable e) {
        ToastUtils.display(CreateNewAssignmentActivity.this, ErrorMessages.getErrorMessage(CreateNewAssignmentActivity.this, e, R.string.im_assignment_edit_task_create_fail));
    }

    public static void startWithGroup(Context context, String initGid) {
        Intent intent = new Intent(context, CreateNewAssignmentActivity.class);
        // Only the application context is treated as needing a new task; other non-activity
        // contexts get no flag.
        if (context == context.getApplicationContext()) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("gid", initGid);

        context.startActivity(intent);
    }

    /**
     * Differs from startWithGroup only in adding the shared-content JSON, which configureWindow
     * passes to parseShareContent.
     */
    public static void start(Context context, String initGid, String sourceContent){
        Intent intent = new Intent(context, CreateNewAssignmentActivity.class);
        if (context == context.getApplicationContext()) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("gid", initGid);
        intent.putExtra("content", sourceContent);
        context.startActivity(intent);
    }

    @Override
    public String getGid() {
        return TextUtils.isEmpty(CreateNewAssignmentActivity.this.gid) ? "0" : CreateNewAssignmentActivity.this.gid;
    }

    @Override
    public List<Long> getUserIds() {
        return this.receiverLayout.getUserList();
    }

    @Override
    public List<Long> getGroupIds() {
        return this.receiverLayout.getGroupList();
    }


    //处理text消息
    private void handleTextContent(JSONObject jBase) throws Exception{
        JSONObject contentObj = jBase.getJSONObject("content");
        if(contentObj == null)
            return;
        // optString gives "" for a missing "text". Text longer than 1000 characters keeps only its
        // first 1000; for example, 1500 characters become 1000.
        String content = contentObj.optString("text");
        //超过1000个字符时截断显示
        String subContent = content;
        if(content.length() > 1000){
            subContent = content.substring(0, 1000);
        }
        commonEdit.setContent(subContent, true);
    }


    //处理audio消息
    private void handleAudioContent(JSONObject jBase) throws Exception{
        JSONObject contentObj = jBase.getJSONObject("content");
        JSONObject audioBase = contentObj.getJSONObject("audio");
        // A missing local_path becomes "", so the tile points to an empty path. The source type
        // marks the tile as if it came from the recorder.
        String localPath = audioBase.optString("local_path");
        File audioFile = new File(localPath);

        AudioTile audioTile = new AudioTile(this, getPlatter(), audioFile, this);
        audioTile.setSourceType(TileSourceType.FromAudioRcorder);
        PlatterUtils.addTile(this.getPlatter(), audioTile, this.platterHelper);
    }

    //处理图片消息
    private void handleImageContent(JSONObject jBase) throws Exception{
        JSONObject contentObj = jBase.getJSONObject("content");
        JSONObject imageBase = contentObj.getJSONObject("image");
        String localPath = imageBase.optString("local_path");
        File imageFile = new File(localPath);

        // Same flow as the audio case, but a FileTile marked as coming from the image picker.
        FileTile tile = new FileTile(this, getPlatter(), imageFile, this);
        tile.setSourceType(TileSourceType.FromImagePicker);
        PlatterUtils.addTile(this.getPlatter(), tile, this.platterHelper);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the presenter once and clears it, so a second call skips the release.
        if (null != presenter){
            presenter.release();
            presenter = null;
        }
    }
}
