/*
 * Shows a menu of video tools and sends each tap to the matching screen. onCreate fetches every
 * button, plus the back area, and sets this activity as its click listener, so each tap goes
 * through one onClick switch. On each tap, onClick reads the stored token and phone from
 * preferences. If either is empty, it opens the login screen instead of the tool. Some tools have
 * a second check: when ZZApplication.isShowAd is true, they open only if the stored vipState is
 * "1". Otherwise showVipDialog offers a path to VipPayActivity.
 */
package com.quasarix.androidqushuiyin.activity.video;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.quasarix.androidqushuiyin.R;
import com.quasarix.androidqushuiyin.ZZApplication;
import com.quasarix.androidqushuiyin.activity.LoginMainActivity;
import com.quasarix.androidqushuiyin.activity.VipPayActivity;
import com.quasarix.androidqushuiyin.activity.image.MainActivity;
import com.quasarix.androidqushuiyin.util.PreventDoubleClickUtil;
import com.quasarix.androidqushuiyin.util.SharedPreferencesSettings;
import com.quasarix.androidqushuiyin.util.StatusBarCompat;

/**
 * Implementing View.OnClickListener lets one onClick method serve every view registered in
 * onCreate, with v.getId() choosing the branch.
 */
public class VideoMainActivity extends AppCompatActivity implements View.OnClickListener {

    private RelativeLayout rl_left_back;
    /**
     * Each button opens one video tool. Their ids are the case labels in onClick, so adding a
     * button means both registering it in onCreate and adding a case there.
     */
    private Button bt_rotation,bt_cut,bt_reverse,
            bt_add_img_watermaker,bt_add_txt_watermaker,bt_add_time_watermaker,bt_speed,bt_music,bt_cover,bt_common,bt_split,bt_md5;
    private ImageView iv_left;
    private TextView tv_base_title;
    /**
     * Created in onCreate and read on every click, so onClick relies on onCreate having run first.
     */
    private SharedPreferencesSettings sps;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_main);
        // Registration with the application object happens before any view work, so the activity
        // is listed even if later setup throws.
        ZZApplication.getInstance().addActivity(VideoMainActivity.this);
        StatusBarCompat.setStatusBarColor(VideoMainActivity.this, getResources().getColor(R.color.de_title_bg));

        // This must come before any listener is attached, because the first tap dereferences sps
        // to read the login and VIP values.
        sps = new SharedPreferencesSettings(VideoMainActivity.this);

        // Each view is looked up from activity_video_main and given this activity as its listener.
        // A view that is not registered here never reaches onClick, even if it has a case there.
        rl_left_back=findViewById(R.id.rl_left_back);
        rl_left_back.setOnClickListener(this);
        bt_rotation=findViewById(R.id.bt_rotation);
        bt_rotation.setOnClickListener(this);
        bt_cut=findViewById(R.id.bt_cut);
        bt_cut.setOnClickListener(this);
        bt_reverse=findViewById(R.id.bt_reverse);
        bt_reverse.setOnClickListener(this);
        bt_add_img_watermaker=findViewById(R.id.bt_add_img_watermaker);
        bt_add_img_watermaker.setOnClickListener(this);
        bt_add_txt_watermaker=findViewById(R.id.bt_add_txt_watermaker);
        bt_add_txt_watermaker.setOnClickListener(this);
        bt_add_time_watermaker=findViewById(R.id.bt_add_time_watermaker);
        bt_add_time_watermaker.setOnClickListener(this);
        bt_speed=findViewById(R.id.bt_speed);
        bt_speed.setOnClickListener(this);

        bt_music=findViewById(R.id.bt_music);
        bt_music.setOnClickListener(this);
        bt_cover=findViewById(R.id.bt_cover);
        bt_cover.setOnClickListener(this);
        bt_common=findViewById(R.id.bt_common);
        bt_common.setOnClickListener(this);
        bt_split=findViewById(R.id.bt_split);
        bt_split.setOnClickListener(this);
        bt_md5=findViewById(R.id.bt_md5);
        bt_md5.setOnClickListener(this);


    }

    @Override
    public void onClick(View v) {
        // Both values are read fresh on every tap, so a login completed in another screen takes
        // effect when the user comes back, without recreating this activity. The empty default
        // makes a missing key count as logged out.
        String tokenId = sps.getPreferenceValue("tokenid","");
        String userPhone = sps.getPreferenceValue("userPhone","");
        // Every tool case follows the same order: double-click guard, then login check, then an
        // optional VIP check, then startActivity.
        switch (v.getId()){
            case R.id.bt_rotation://视频旋转
                // The guard wraps the whole branch, so a tap it suppresses opens neither the login
                // screen nor the tool.
                if (PreventDoubleClickUtil.noDoubleClick()){
                    // Both values must be non-empty. For example, tokenId "abc" with userPhone ""
                    // still goes to LoginMainActivity.
                    if (TextUtils.isEmpty(tokenId) || TextUtils.isEmpty(userPhone)){
                        startActivity(new Intent(VideoMainActivity.this, LoginMainActivity.class));
                    }else {
                        startActivity(new Intent(VideoMainActivity.this, RotationActivity.class));
                    }

                }
                break;
            case R.id.bt_md5://修改MD5
                if (PreventDoubleClickUtil.noDoubleClick()){
                    if (TextUtils.isEmpty(tokenId) || TextUtils.isEmpty(userPhone)){
                        startActivity(new Intent(VideoMainActivity.this, LoginMainActivity.class));
                    }else {
                        startActivity(new Intent(VideoMainActivity.this, MD5Activity.class));
                    }
                }

                break;
            // This branch opens UrlVideoActivity behind the same login check as the buttons.
            case R.id.rl_1://url解析
                if (PreventDoubleClickUtil.noDoubleClick()){
                    if (TextUtils.isEmpty(tokenId) || TextUtils.isEmpty(userPhone)){
                        startActivity(new Intent(VideoMainActivity.this, LoginMainActivity.class));
                    }else {
                        startActivity(new Intent(VideoMainActivity.this, UrlVideoActivity.class));
                    }

                }
                break;
            // The target here is MainActivity from the image package, not a video screen.
            case R.id.rl_4://图片
                if (PreventDoubleClickUtil.noDoubleClick()){
                    if (TextUtils.isEmpty(tokenId) || TextUtils.isEmpty(userPhone)){
                        startActivity(new Intent(VideoMainActivity.this, LoginMainActivity.class));
                    }else {
                        startActivity(new Intent(VideoMainActivity.this, MainActivity.class));
                    }
                }
                break;
            case R.id.bt_cut://视频裁剪
                if (PreventDoubleClickUtil.noDoubleClick()){
                    if (TextUtils.isEmpty(tokenId) || TextUtils.isEmpty(userPhone)){
                        startActivity(new Intent(VideoMainActivity.this, LoginMainActivity.class));
                    }else {
                        // The VIP gate only applies while isShowAd is true. For example, with
                        // isShowAd true and vipState "1", ShearActivity opens; with vipState "" or
                        // "0", the dialog appears instead. With isShowAd false, the tool opens
                        // whatever vipState holds.
                        if (ZZApplication.isShowAd){
                            // trim() lets a stored " 1 " match. Any value other than exactly "1"
                            // after trimming, such as "2" or "true", counts as not VIP.
                            String vipState = sps.getPreferenceValue("vipState","").trim();
                            if ("1".equals(vipState)) {
                                startActivity(new Intent(VideoMainActivity.this, ShearActivity.class));
                            }else {
                                showVipDialog("开通VIP会员，解锁功能");
                            }
                        }else {
                            startActivity(new Intent(VideoMainActivity.this, ShearActivity.class));
                        }

                    }
                }
                break;
            // Reverse has only the login check, with no VIP gate. The tools with the VIP gate are
            // cut, image watermark, text watermark, merge and split.
            case R.id.bt_reverse://视频倒转
                if (PreventDoubleClickUtil.noDoubleClick()){
                    if (TextUtils.isEmpty(tokenId) || TextUtils.isEmpty(userPhone)){
                        startActivity(new Intent(VideoMainActivity.this, LoginMainActivity.class));
                    }else {
                        startActivity(new Intent(VideoMainActivity.this, ReverseActivity.class));
                    }

                }
                break;
            case R.id.bt_add_img_watermaker://视频加图片
                if (PreventDoubleClickUtil.noDoubleClick()){
                    if (TextUtils.isEmpty(tokenId) || TextUtils.isEmpty(userPhone)){
                        startActivity(new Intent(VideoMainActivity.this, LoginMainActivity.class));
                    }else {
                        // Same gate as the cut tool: a non-VIP user sees the dialog, and
                        // ImageWatermarkActivity is not started.
                        if (ZZApplication.isShowAd){
                            String vipState = sps.getPreferenceValue("vipState","").trim();
                            if ("1".equals(vipState)) {
                                startActivity(new Intent(VideoMainActivity.this, ImageWatermarkActivity.class));
                            }else {
                                showVipDialog("开通VIP会员，解锁功能");
                            }
                        }else {
                            startActivity(new Intent(VideoMainActivity.this, ImageWatermarkActivity.class));
                        }

                    }
                }
                break;
            case R.id.bt_add_txt_watermaker://视频加文字
                if (PreventDoubleClickUtil.noDoubleClick()){
                    if (TextUtils.isEmpty(tokenId) || TextUtils.isEmpty(userPhone)){
                        startActivity(new Intent(VideoMainActivity.this, LoginMainActivity.class));
                    }else {
                        // Text watermark uses the same isShowAd and vipState check before opening
                        // TextWatermarkActivity.
                        if (ZZApplication.isShowAd){
                            String vipState = sps.getPreferenceValue("vipState","").trim();
                            if ("1".equals(vipState)) {
                                startActivity(new Intent(VideoMainActivity.this, TextWatermarkActivity.class));
                            }else {
                                showVipDialog("开通VIP会员，解锁功能");
                            }
                        }else {
                            startActivity(new Intent(VideoMainActivity.this, TextWatermarkActivity.class));
                        }

                    }
                }
                break;
            // The time watermark needs only a login, unlike the image and text watermark tools
            // above it.
            case R.id.bt_add_time_watermaker://视频加时间水印
                if (PreventDoubleClickUtil.noDoubleClick()){
                    if (TextUtils.isEmpty(tokenId) || TextUtils.isEmpty(userPhone)){
                        startActivity(new Intent(VideoMainActivity.this, LoginMainActivity.class));
                    }else {
                        startActivity(new Intent(VideoMainActivity.this, TimeWatermarkActivity.class));
                    }
                }
                break;
            case R.id.bt_speed://视频快慢放
                if (PreventDoubleClickUtil.noDoubleClick()){
                    if (TextUtils.isEmpty(tokenId) || TextUtils.isEmpty(userPhone)){
                        startActivity(new Intent(VideoMainActivity.this, LoginMainActivity.class));
                    }else {
                        startActivity(new Intent(VideoMainActivity.this, ChangePTSActivity.class));
                    }
                }
                break;

            // Audio/video separation opens DemuxerActivity after the login check alone.
            case R.id.bt_music://音视频分离
                if (PreventDoubleClickUtil.noDoubleClick()){
                    if (TextUtils.isEmpty(tokenId) || TextUtils.isEmpty(userPhone)){
                        startActivity(new Intent(VideoMainActivity.this, LoginMainActivity.class));
                    }else {
                        startActivity(new Intent(VideoMainActivity.this, DemuxerActivity.class));
                    }
                }
                break;
            case R.id.bt_cover://音视频合成
                if (PreventDoubleClickUtil.noDoubleClick()){
                    if (TextUtils.isEmpty(tokenId) || TextUtils.isEmpty(userPhone)){
                        startActivity(new Intent(VideoMainActivity.this, LoginMainActivity.class));
                    }else {
                        startActivity(new Intent(VideoMainActivity.this, SynthesisActivity.class));
                    }
                }
                break;
            case R.id.bt_common://视频合并
                if (PreventDoubleClickUtil.noDoubleClick()){
                    if (TextUtils.isEmpty(tokenId) || TextUtils.isEmpty(userPhone)){
                        startActivity(new Intent(VideoMainActivity.this, LoginMainActivity.class));
                    }else {
                        // Merging is VIP-gated in the same way, so MergeActivity starts directly
                        // only when isShowAd is false or vipState is "1".
                        if (ZZApplication.isShowAd){
                            String vipState = sps.getPreferenceValue("vipState","").trim();
                            if ("1".equals(vipState)) {
                                startActivity(new Intent(VideoMainActivity.this, MergeActivity.class));
                            }else {
                                showVipDialog("开通VIP会员，解锁功能");
                            }
                        }else {
                            startActivity(new Intent(VideoMainActivity.this, MergeActivity.class));
                        }
                    }
                }
                break;
            // bt_split has no break, so it falls through to rl_2 and both ids share one branch
            // that opens VideoCutActivity.
            case R.id.bt_split://视频图片分离
            case R.id.rl_2:
                if (PreventDoubleClickUtil.noDoubleClick()){
                    if (TextUtils.isEmpty(tokenId) || TextUtils.isEmpty(userPhone)){
                        startActivity(new Intent(VideoMainActivity.this, LoginMainActivity.class));
                    }else {
                        if (ZZApplication.isShowAd){
                            String vipState = sps.getPreferenceValue("vipState","").trim();
                            if ("1".equals(vipState)) {
                                startActivity(new Intent(VideoMainActivity.this, VideoCutActivity.class));
                            }else {
                                showVipDialog("开通VIP会员，解锁功能");
                            }
                        }else {
                            startActivity(new Intent(VideoMainActivity.this, VideoCutActivity.class));
                        }
                    }
                }
                break;

            // Back just finishes this activity. It does not use the tokenId and userPhone values
            // read above.
            case R.id.rl_left_back://返回
                finish();
                break;
            // Any other id is ignored, so a registered view without a case does nothing when
            // tapped.
            default:
                break;

        }
    }

    /**
     * Builds and shows a modal prompt with the given tips text. Its positive button leads to the
     * VIP payment screen, and its negative button only closes it.
     */
    private void showVipDialog(String tips) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("提示");
        builder.setMessage(tips);
        // With cancelable false, a back press or a tap outside does not close the dialog; the user
        // must pick one of the two buttons.
        builder.setCancelable(false);
        builder.setPositiveButton("去开通",
                (dialog, which) -> {
                    // The pay screen is started before the dialog is dismissed. After the user
                    // returns, the next tap re-reads vipState, so a completed purchase unlocks the
                    // tool without restarting this screen.
                    startActivity(new Intent(VideoMainActivity.this, VipPayActivity.class));
                    dialog.dismiss();
                });
        // The empty listener still closes the dialog, because AlertDialog buttons dismiss the
        // dialog by default after their listener runs.
        builder.setNegativeButton("取消",
                (dialog, which) -> {
                });
        // show() creates the dialog from the builder and displays it in one call, so no
        // AlertDialog reference is kept on this activity.
        builder.show();
    }
}
