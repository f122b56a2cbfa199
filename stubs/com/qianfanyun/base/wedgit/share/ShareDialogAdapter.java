// Stand-in for the maker's base library, which no registry serves, written from its callers here.
// The social networks' share SDKs are not rebuilt: the share item uses Android's share sheet.
package com.qianfanyun.base.wedgit.share;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.qianfanyun.base.entity.webview.ShareEntity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** The share row: save sends message SAVE; share shares the poster, then sends SHARE. */
public class ShareDialogAdapter extends RecyclerView.Adapter<ShareDialogAdapter.ItemHolder> {
    public static final int SAVE = 16;
    public static final int SHARE = 1;

    public interface PosterPathProvider {
        String getPosterPath();
    }

    private Context context;
    private Handler handler;
    private ShareEntity shareEntity;
    private String imagePath;
    private boolean showShare;
    private boolean showSave;
    private boolean shareImage;
    private PosterPathProvider posterPathProvider;
    private List<Integer> items = new ArrayList<>();

    public ShareDialogAdapter(Context context, Handler handler) {
        this.context = context;
        this.handler = handler;
    }

    /**
     * imagePath is the image shared when no PosterPathProvider is set; shareImage shares the image
     * rather than the link.
     */
    public void setShareData(ShareEntity shareEntity, String imagePath, boolean showShare, boolean showSave, boolean shareImage) {
        this.shareEntity = shareEntity;
        this.imagePath = imagePath;
        this.showShare = showShare;
        this.showSave = showSave;
        this.shareImage = shareImage;
    }

    public void setPosterPathProvider(PosterPathProvider posterPathProvider) {
        this.posterPathProvider = posterPathProvider;
    }

    public void setShowSave(boolean showSave) {
        this.showSave = showSave;
        initItems();
    }

    public void initItems() {
        items.clear();
        if (showSave) {
            items.add(SAVE);
        }
        if (showShare) {
            items.add(SHARE);
        }
        notifyDataSetChanged();
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView textView = new TextView(context);
        textView.setGravity(Gravity.CENTER);
        textView.setPadding(32, 24, 32, 24);
        return new ItemHolder(textView);
    }

    @Override
    public void onBindViewHolder(ItemHolder holder, int position) {
        final int item = items.get(position);
        holder.textView.setText(item == SAVE ? "保存" : "分享");
        holder.textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (item == SHARE) {
                    share();
                }
                handler.sendEmptyMessage(item);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    private void share() {
        String path = posterPathProvider != null ? posterPathProvider.getPosterPath() : imagePath;
        Intent intent = new Intent(Intent.ACTION_SEND);
        if (shareImage && path != null && !path.isEmpty()) {
            Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", new File(path));
            intent.setType("image/png");
            intent.putExtra(Intent.EXTRA_STREAM, uri);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_TEXT, shareEntity.getLink());
        }
        context.startActivity(Intent.createChooser(intent, null));
    }

    static class ItemHolder extends RecyclerView.ViewHolder {
        TextView textView;

        ItemHolder(TextView textView) {
            super(textView);
            this.textView = textView;
        }
    }
}
