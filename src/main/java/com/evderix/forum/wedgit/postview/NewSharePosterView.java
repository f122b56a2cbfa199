/*
 * Shows a full-screen dialog that pages through three share posters, built from either a post
 * detail or a web page. The user can shrink the visible content with a seek bar, then save or
 * share a bitmap of the current poster. A setter fills posters and shareEntity, showPoster shows
 * the dialog, and init wires the pager, seek bar, check boxes and share row. PostPageAdapter
 * inflates each poster, caches its view by position and reports when its content is laid out.
 * After the third report the content height is measured and every cached page is resized to that
 * height times the seek bar fraction. Saving and sharing both capture the current page's content
 * view into a PNG under the poster directory, which is emptied each time init runs.
 */
package com.evderix.forum.wedgit.postview;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.evderix.forum.R;
import com.evderix.forum.base.BaseActivity;
import com.evderix.forum.databinding.FragmentDialogSharePosterNewBinding;
import com.qianfanyun.base.base.BaseDialogFragment;
import com.qianfanyun.base.entity.AttachesEntity;
import com.qianfanyun.base.entity.common.CommonAttachEntity;
import com.qianfanyun.base.entity.pai.newpai.PaiNewDetailEntity;
import com.qianfanyun.base.entity.webview.ShareEntity;
import com.qianfanyun.base.wedgit.YcNineImageLayout.YcImageview;
import com.qianfanyun.base.wedgit.YcNineImageLayout.YcNineGridView;
import com.qianfanyun.base.wedgit.share.ShareDialogAdapter;
import com.wangjing.qfwebview.custom.CustomWebview;

import common.app.main.feature.poster.PosterEntity;
import common.app.main.feature.poster.QrCodeHelper;
import common.base.core.AppPaths;
import common.base.core.util.FileUtil;
import common.base.core.util.ImageLoader;
import common.base.core.util.MediaSaveUtil;
import common.base.core.util.SpanTextUtil;
import common.base.core.view.click.NoDoubleClickListener;
import common.kit.util.LogUtil;
import common.kit.util.StringUtil;
import common.kit.util.image.BitmapUtil;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * init dereferences shareEntity and sizes the pager from posters, so setPaiPosters or
 * setWebPosters must run before showPoster; otherwise shareEntity is still null when init reaches
 * it.
 */
public class NewSharePosterView extends BaseDialogFragment {

    public FragmentDialogSharePosterNewBinding binding;

    public ShareDialogAdapter shareAdapter;
    public ShareEntity shareEntity;


    /**
     * Index of the selected page, updated in onPageSelected and used to pick which cached view
     * savePoster and the poster path provider capture.
     */
    public int currentPage = 0;
    public PostPageAdapter pageAdapter;
    private int overlayColor = 0xBC2122;

    /**
     * Each setter appends three entries, so calling a setter twice leaves six; PostPageAdapter
     * holds this same list.
     */
    public List<PosterEntity> posters = new ArrayList<>();
    public BaseActivity activity;
    /**
     * Mirrors the save-to-album box; when true, any share action other than SAVE saves the poster
     * before the dialog is dismissed.
     */
    public boolean autoSave;


    @Override
    public int getLayoutId() {
        return R.layout.fragment_dialog_share_poster_new;
    }

    @Override
    public void init() {



        // Runs first so poster files from an earlier opening are removed; the clearing itself
        // happens on an IO thread and init does not wait for it.
        prepareDirectory();
        binding = FragmentDialogSharePosterNewBinding.bind(this.rootView);
        binding.close.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                close();
            }
        });
        // The empty listener makes the panel clickable, so taps on it are consumed here instead of
        // reaching views behind it.
        binding.contentPanel.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
            }
        });
        // ViewPager clamps the requested index, so pressing back on page 0 leaves the page
        // unchanged.
        binding.previous.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                ViewPager viewPager = binding.viewPager;
                viewPager.setCurrentItem(viewPager.getCurrentItem() - 1, true);
            }
        });
        binding.next.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                ViewPager viewPager = binding.viewPager;
                viewPager.setCurrentItem(viewPager.getCurrentItem() + 1, true);
            }
        });

        binding.viewPager.setAdapter(pageAdapter = new PostPageAdapter(getContext(), posters));
        // Keeping every page alive means all posters are instantiated up front, which the
        // three-report count in onContentLaidOut and the index lookups into viewCache depend on.
        binding.viewPager.setOffscreenPageLimit(posters.size());

        binding.indicator.setViewPager(binding.viewPager);
        binding.viewPager.setCurrentItem(0);

        binding.seekBar.setVisibility(View.VISIBLE);
        binding.seekBar.setMax(100);
        // Progress runs from 0 to 100 and is stored before scaling, so the runnable in
        // onContentLaidOut can reapply the latest value later.
        binding.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                NewSharePosterView.this.progress = progress;
                applyScale(NewSharePosterView.this, progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        // If this changes the value it fires onProgressChanged, but applyProgressScale returns
        // early until all three pages have reported layout.
        binding.seekBar.setProgress(progress);

        // Checked shows the seek bar and starts at 50 percent of the content height; unchecked
        // hides the bar and shows the full height at 100.
        binding.cbShowPart.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
                showTotalContentTip = checked;
                if (showTotalContentTip) {
                    binding.seekBar.setVisibility(View.VISIBLE);
                    progress = 50;
                    binding.seekBar.setProgress(50);
                } else {
                    binding.seekBar.setVisibility(View.GONE);
                    progress = 100;
                    binding.seekBar.setProgress(100);
                }
                applyScale(NewSharePosterView.this, progress);
            }
        });

        // CompoundButton only calls the listener when the checked state actually changes, so the
        // progress of 50 stays as it is if the box already matches.
        binding.cbShowPart.setChecked(showTotalContentTip);

        binding.cbSaveAlbum.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
                autoSave = checked;
            }
        });

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        binding.rvShare.setLayoutManager(mLayoutManager);

        // The handler runs on the main looper, so saving, toasts and dismiss happen on the UI
        // thread.
        binding.rvShare.setAdapter(shareAdapter = new ShareDialogAdapter(getContext(), new Handler(getContext().getMainLooper(), new Handler.Callback() {
            @Override
            public boolean handleMessage(@NonNull Message msg) {
                // SAVE only saves the current poster and leaves the dialog open. Any other
                // message saves first when "save to album" is checked, then dismisses.
                if (msg.what == ShareDialogAdapter.SAVE) {

                    savePoster(NewSharePosterView.this);
                } else {
                    if (autoSave) {
                        savePoster(NewSharePosterView.this);
                    }
                    dismiss();
                }
                // Returning false lets the Handler fall through to its own handleMessage, which
                // does nothing for a plain Handler built with a callback.
                return false;
            }
        })));

        // These values are written into the caller's entity itself before the adapter reads it.
        shareEntity.setShareType(2);
        shareEntity.setRedPacketStatus(0);
        shareAdapter.setShareData(shareEntity, null, true, false, true);
        shareAdapter.initItems();
        shareAdapter.setShowSave(true);
        // The share adapter calls this when it needs a file; it captures the current page's
        // content view and returns whatever path BitmapUtil.saveToFile reports, at quality 100.
        shareAdapter.setPosterPathProvider(new ShareDialogAdapter.PosterPathProvider() {
            @Override
            public String getPosterPath() {
                String path = AppPaths.BASE_DIR + "poster" + File.separator + System.currentTimeMillis() + ".png";
                // valueAt takes an index into the cache, which equals the page position only while
                // every page from 0 upward is cached, as the offscreen limit keeps it.
                return BitmapUtil.saveToFile(captureBitmap(pageAdapter.viewCache.valueAt(currentPage).findViewById(R.id.ll_post_content)), new File(path), 100, false);
            }
        });

        // The pager starts on page 0, so the back arrow starts hidden.
        binding.previous.setVisibility(View.GONE);

        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                currentPage = position;
                if (position == 0) {
                    binding.previous.setVisibility(View.GONE);
                } else {
                    binding.previous.setVisibility(View.VISIBLE);
                }
                // Page 2 is the last of the three posters each setter creates, so the forward
                // arrow is hidden there.
                if (currentPage == 2) {

                    binding.next.setVisibility(View.GONE);
                } else {

                    binding.next.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });


    }

    public boolean showTotalContentTip = true;
    public int progress = 50;

    /**
     * Builds three entries with styles 1, 2 and 3, all of type 1, which instantiateItem renders
     * from the post detail.
     */
    public void setPaiPosters(PaiNewDetailEntity detail, ShareEntity shareEntity) {

        this.shareEntity = shareEntity;
        for (int i = 0; i < 3; i++) {
            PosterEntity poster = new PosterEntity();
            poster.style = i + 1;
            poster.type = 1;
            poster.detail = detail;
            poster.ratio = 0.3;
            posters.add(poster);
        }
    }
    /**
     * Same three styles but type 0, so each page loads webContentUrl in a WebView instead.
     */
    public void setWebPosters(String webContentUrl, ShareEntity shareEntity) {
        this.shareEntity = shareEntity;
        for (int i = 0; i < 3; i++) {
            PosterEntity poster = new PosterEntity();
            poster.style = i + 1;
            poster.type = 0;
            poster.url = webContentUrl;
            poster.ratio = 0.3;
            posters.add(poster);
        }
    }


    public class PostPageAdapter extends PagerAdapter {

        private Context context;
        private List<PosterEntity> posters;
        /**
         * Maps page position to its inflated view; instantiateItem adds entries, destroyItem
         * removes them, and the capture code and applyProgressScale read them.
         */
        public SparseArray<View> viewCache;


        public PostPageAdapter(Context context, List<PosterEntity> posters) {
            this.context = context;
            this.posters = posters;
            viewCache= new SparseArray<>(posters.size());
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Dropping the entry keeps applyProgressScale and the capture code from touching a
            // view that is no longer in the pager.
            viewCache.remove(position);
            container.removeView((View) object);
        }

        @Override
        public int getCount() {
            return posters.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            // The layout comes from the poster entry; every view looked up below must exist in it,
            // since no lookup is null-checked before use.
            PosterEntity posterEntity = posters.get(position);
            View v = View.inflate(context, posterEntity.getLayoutRes(), null);
            CustomWebview webView = v.findViewById(R.id.webview);
            ImageView iv_avatar = v.findViewById(R.id.ca_avatar);
            TextView tv_name = v.findViewById(R.id.tv_name);
            TextView tv_signature = v.findViewById(R.id.tv_signature);
            TextView tv_content = v.findViewById(R.id.tv_content);
            YcNineGridView gridImages = v.findViewById(R.id.autosudoku_ll);
            LinearLayout pai_root = v.findViewById(R.id.pai_root);
            LinearLayout ll_content_container = v.findViewById(R.id.ll_content_container);
            LinearLayout ll_post_content = v.findViewById(R.id.ll_post_content);
            // Tapping the area around the poster dismisses the dialog, while the empty listener on
            // ll_post_content makes the poster content consume its own taps.
            v.findViewById(R.id.ll_out_click).setOnClickListener(new NoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    dismiss();
                }
            });
            ll_post_content.setOnClickListener(new NoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                }
            });

            if (posterEntity.type == 0) {
                //网页
                pai_root.setVisibility(View.GONE);
                webView.setVisibility(View.VISIBLE);
                WebSettings settings = webView.getSettings();
                // JavaScript stays off and text zoom is pinned at 100 percent, so the page renders
                // at its default text size.
                settings.setJavaScriptEnabled(false);
                settings.setTextZoom(100);
                webView.loadUrl(posterEntity.url);
                webView.setClickable(false);

                // The mode is set only when SDK_INT is above Lollipop, that is from API 22; it
                // lets a secure page load insecure resources.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
                    settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
                }
                webView.setWebViewClient(new WebViewClient() {
                    @Override
                    public void onPageFinished(WebView view, String url) {
                        LogUtil.d("webview heitht" + view.getContentHeight());

                        LogUtil.d("webview ll_content_container" + webView.getHeight());

                        notifyContentLaidOut(NewSharePosterView.this, ll_content_container);
                        super.onPageFinished(view, url);
                    }
                });
            } else {
                PaiNewDetailEntity paiDetail = posterEntity.detail;
                pai_root.setVisibility(View.VISIBLE);
                webView.setVisibility(View.GONE);
                ImageLoader.INSTANCE.loadAvatar(iv_avatar, paiDetail.getAuthor().getAvatar());
                tv_name.setText(paiDetail.getAuthor().getUsername());
                tv_signature.setText(paiDetail.getAuthor().getSignature());
                // Empty content hides the text view, so its height does not add to the content
                // container.
                if (StringUtil.isEmpty(paiDetail.getContent())) {
                    tv_content.setVisibility(View.GONE);
                } else {
                    tv_content.setVisibility(View.VISIBLE);
                    tv_content.setEnabled(false);
                    tv_content.setText(SpanTextUtil.buildContentText(context, tv_content,
                            "" + paiDetail.getContent(),
                            "" + paiDetail.getContent(),
                            true,
                            paiDetail.getTopics(), paiDetail.getFrom(),
                            paiDetail.getAuthor().getUid(), true));
                }
                List<CommonAttachEntity> attaches = paiDetail.getAttaches();

                // The grid is shown only when the first attachment has type 0; every attachment,
                // whatever its own type, is then copied into the grid list.
                if (attaches != null && attaches.size() > 0) {
                    if (attaches.get(0).getType() == 0) {
                        gridImages.setVisibility(View.VISIBLE);
                        List<AttachesEntity> list = new ArrayList<>();
                        for (int i = 0; i < attaches.size(); i++) {
                            CommonAttachEntity entity = attaches.get(i);
                            AttachesEntity attachesEntity = new AttachesEntity();
                            attachesEntity.setUrl(entity.getUrl());
                            attachesEntity.setBig_url(entity.getOrigin_url());
                            attachesEntity.setHeight(entity.getHeight());
                            attachesEntity.setWidth(entity.getWidth());
                            attachesEntity.setUrl_little(entity.getUrl_little());
                            list.add(attachesEntity);
                        }
                        gridImages.setData(paiDetail.getId(), list, new YcImageview.OnItemClickListener() {
                            @Override
                            public void onItemClick(int i) {
                            }
                        });
                    }

                }
                // Post pages report as soon as they are bound, because nothing here loads
                // asynchronously; the measurement itself is deferred through a posted runnable.
                notifyContentLaidOut(NewSharePosterView.this, ll_content_container);
            }
            // Style 2 shows the top title and QR codes in both slots, style 1 shows both QR codes
            // without setting a title, and any other style, such as 3, shows only the bottom title
            // and bottom QR code, all encoding the share link.
            int posterTag = posterEntity.style;
            if (posterTag == 2) {
                ImageView iv_poster_top_qr = v.findViewById(R.id.iv_poster_top_qr);
                ImageView iv_poster_bottom_qr = v.findViewById(R.id.iv_poster_bottom_qr);
                TextView tv_top_title = v.findViewById(R.id.tv_top_title);

                tv_top_title.setText("来自" + context.getResources().getString(R.string.app_name) + "APP");
                QrCodeHelper.Companion.showQrCode(context, shareEntity.getLink(), iv_poster_bottom_qr);
                QrCodeHelper.Companion.showQrCode(context, shareEntity.getLink(), iv_poster_top_qr);
            } else if (posterTag == 1) {
                ImageView iv_poster_top_qr = v.findViewById(R.id.iv_poster_top_qr);
                QrCodeHelper.Companion.showQrCode(context, shareEntity.getLink(), iv_poster_top_qr);
                ImageView iv_poster_bottom_qr = v.findViewById(R.id.iv_poster_bottom_qr);
                QrCodeHelper.Companion.showQrCode(context, shareEntity.getLink(), iv_poster_bottom_qr);
            } else {
                TextView tv_bottom_title = v.findViewById(R.id.tv_bottom_title);
                tv_bottom_title.setText(context.getResources().getString(R.string.app_name) + "APP");
                ImageView iv_poster_bottom_qr = v.findViewById(R.id.iv_poster_bottom_qr);
                QrCodeHelper.Companion.showQrCode(context, shareEntity.getLink(), iv_poster_bottom_qr);
            }
            // The view is cached before being added, so it is already in viewCache by the time
            // this page's content is laid out and measured.
            viewCache.put(position, v);
            container.addView(v, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            return v;

        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes every page get destroyed and re-instantiated whenever
            // notifyDataSetChanged is called.
            return POSITION_NONE;
        }
    }


    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }

    @Override
    public void setupWindow(Dialog dialog) {
        // Stretches the dialog window to full screen so the outer click area covers the whole
        // display.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    public void close() {
        dismiss();
    }


    /**
     * Keeps the activity and shows the dialog under the tag "post"; the poster setters must
     * already have run.
     */
    public void showPoster(BaseActivity activity) {
        this.activity = activity;
        show(activity.getSupportFragmentManager(), "post");
    }


    public void prepareDirectory() {
        Flowable.create(new FlowableOnSubscribe<String>() {
            @Override
            public void subscribe(FlowableEmitter<String> e) throws Exception {
                FileUtil.clearDirectory(AppPaths.BASE_DIR + "poster" + File.separator);
                // The single empty item only completes the chain; the subscriber ignores it.
                e.onNext("");
            }
        }, BackpressureStrategy.BUFFER).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String path) throws Exception {
                    }
                });
    }

    /**
     * 把一个View转换成图片
     */
    public static Bitmap captureBitmap(ViewGroup view) {
        // Height is the sum of the direct children's heights, ignoring margins and padding; e.g.
        // children of 400 and 250 px give a 650 px bitmap, and a total of 0 makes
        // Bitmap.createBitmap throw. RGB_565 has no alpha channel, so transparent areas come out
        // black.
        int h = 0;
        for (int i = 0; i < view.getChildCount(); i++) {
            h += view.getChildAt(i).getHeight();
        }
        //按子View的总高度生成图片
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), h, Bitmap.Config.RGB_565);
        // 利用bitmap生成画布
        Canvas canvas = new Canvas(bitmap);
        //把view中的内容绘制在画布上
        view.draw(canvas);
        return bitmap;
    }

    /**
     * 保存海报
     */
    public static void savePoster(NewSharePosterView that) {
        // The PNG is named by the current millisecond; it is copied to the gallery only when
        // saveToFile returns a non-empty path, a toast follows on success, and onError does
        // nothing.
        String posterPath = AppPaths.BASE_DIR + "poster" + File.separator + System.currentTimeMillis() + ".png";
        String savePath = BitmapUtil.saveToFile(captureBitmap(that.pageAdapter.viewCache.valueAt(that.currentPage).findViewById(R.id.ll_post_content)), new File(posterPath), 100, false);
        if (!StringUtil.isEmpty(savePath)) {
            MediaSaveUtil.saveToGallery(savePath, new MediaSaveUtil.SaveCallback() {
                @Override
                public void onSuccess(String filePath) {
                    Toast.makeText(that.getContext(), "保存成功", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onError(String msg) {
                }
            });
        }
    }
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Uses the poster dialog theme; setupWindow then stretches the window to full screen.
        return new Dialog(getContext(), R.style.PosterDialogTheme);

    }


    /**
     * Content height measured once after the third layout report; 0 until then, which makes every
     * scaled height 0.
     */
    public int contentHeight = 0;

    /**
     * Static entry point used by listeners and callbacks; it forwards straight to
     * applyProgressScale.
     */
    public static void applyScale(NewSharePosterView newSharePosterView, double progress) {
        newSharePosterView.applyProgressScale(progress);
    }
    /**
     * Counts layout reports from all pages; reaching exactly 3 triggers measurement, and later
     * reports, such as a web page finishing again, only raise the count without re-measuring.
     */
    public int layoutPassCount = 0;
    public static void notifyContentLaidOut(NewSharePosterView newSharePosterView, LinearLayout view) {
        newSharePosterView.onContentLaidOut(view);
    }

    private void onContentLaidOut(LinearLayout view) {

        layoutPassCount++;
        // 三个页面都加载完成后再取内容高度
        if (layoutPassCount == 3) {
            // Posting the read lets the pending layout pass run first, so getHeight returns the
            // laid-out height of the view from the third report instead of 0.
            binding.viewPager.post(new Runnable() {
                @Override
                public void run() {
                    // That one height, taken from whichever page reported last, is then applied to
                    // every page.
                    contentHeight = view.getHeight();
                    LogUtil.d("contentHeight" + contentHeight);
                    applyScale(NewSharePosterView.this, progress);
                }
            });
        }
    }
    private void applyProgressScale(double progress) {
        // Before all three pages have reported, contentHeight is still 0, so scaling would
        // collapse the containers.
        if (layoutPassCount < 3) {
            return;
        }
        // With contentHeight 1200, progress 50 gives 0.5 and a container height of 600, while
        // progress 100 restores 1200.
        double currentprogress = progress / 100.0;


        LogUtil.d("currentprogress可视" + currentprogress);
        int size = pageAdapter.viewCache.size();

        // Only cached pages are resized; a page instantiated later keeps its layout height until
        // the progress changes again.
        for (int i = 0; i < size; i++) {

            View view = pageAdapter.viewCache.valueAt(i);
            LinearLayout ll_content_container = view.findViewById(R.id.ll_content_container);

            LogUtil.d("webview内容高度为" + contentHeight);
            // The container's parent must be a RelativeLayout, or this cast throws.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ll_content_container.getLayoutParams();
            layoutParams.height = (int) (contentHeight * currentprogress);

            ll_content_container.setLayoutParams(layoutParams);

            // The tip follows the show-part check box, so it appears only while part of the
            // content is hidden behind the seek bar setting.
            RelativeLayout rl_show_total_content_tip = view.findViewById(R.id.rl_show_total_content_tip);
            if (showTotalContentTip) {
                rl_show_total_content_tip.setVisibility(View.VISIBLE);
            } else {
                rl_show_total_content_tip.setVisibility(View.GONE);

            }
        }

    }
}
