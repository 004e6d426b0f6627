/*
 * Turns content committed by an input method into a clip and hands it to a ContentEditText, first
 * asking for read permission when the flags request it. On API 31 and up a platform content-info
 * builder is used, otherwise a compat builder. Both get the same clip, source value, link URI and
 * extras.
 */
package app.ui;

import android.content.ClipData;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;

import app.content.PlatformContentInfoBuilder;
import app.ime.CommittedContent;
import app.input.ContentPermissionHolder;
import app.view.ContentDispatcher;
import app.view.ContentInfoBuilder;
import app.view.ContentInfoBuilderCompat;
import app.widget.ContentEditText;

public final class ContentCommitter {
    public final Object target;

    public ContentCommitter(Object obj) {
        this.target = obj;
    }

    /**
     * Returns true only when the dispatch result is null. Returns false without dispatching if the
     * permission request throws.
     */
    public boolean commitContent(CommittedContent inputContentInfo, int flags, Bundle bundle) {
        // The lowest flag bit asks for the permission grant. Below API 25 this block is skipped,
        // and the bundle is passed on as given, possibly null.
        if (Build.VERSION.SDK_INT >= 25 && (flags & 1) != 0) {
            try {
                ((ContentPermissionHolder) inputContentInfo.impl).requestPermission();
            } catch (Exception e) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e);
                return false;
            }
            Parcelable parcelableConvert = (Parcelable) ((ContentPermissionHolder) inputContentInfo.impl).unwrap();
            if (bundle == null) {
                bundle = new Bundle();
            } else {
                // Copies the caller's bundle so that adding the key does not change it.
                bundle = new Bundle(bundle);
            }
            bundle.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", parcelableConvert);
        }
        ContentPermissionHolder holder = (ContentPermissionHolder) inputContentInfo.impl;
        ClipData clipData = new ClipData(holder.getDescription(), new ClipData.Item(holder.getContentUri()));
        ContentInfoBuilder builder;
        if (Build.VERSION.SDK_INT >= 31) {
            builder = new PlatformContentInfoBuilder(clipData, 2);
        } else {
            ContentInfoBuilderCompat compatBuilder = new ContentInfoBuilderCompat();
            builder = compatBuilder;
            compatBuilder.clip = clipData;
            compatBuilder.source = 2;
        }
        builder.setLinkUri(holder.getLinkUri());
        builder.setExtras(bundle);
        return ContentDispatcher.dispatch((ContentEditText) this.target, builder.build()) == null;
    }
}
