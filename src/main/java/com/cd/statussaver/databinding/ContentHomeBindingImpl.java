/*
 * Connects the home screen layout's cards, buttons and labels to a HomeActivity.ClickHandler. The
 * constructor maps 13 views from the layout, creates ten OnClickListener objects that each carry
 * their own source id, and calls invalidateAll to schedule the first bind. executeBindings
 * attaches those listeners only when the full-rebind bit 2L is dirty. setHandler only swaps
 * mHandler and marks bit 1L, because every click reads mHandler at the moment it happens.
 * mDirtyFlags is the shared state and is always read and written under synchronized(this).
 */
package com.cd.statussaver.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.alvonor.BR;
import com.cd.statussaver.R;
import com.cd.statussaver.activity.HomeActivity;
import com.cd.statussaver.generated.callback.OnClickListener;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public class ContentHomeBindingImpl extends ContentHomeBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Lists views that have ids but no binding expressions; the values 11 and 12 are their
        // slots in the 13-entry bindings array, after the tagged views in slots 0 to 10.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.adView, 11);
        sViewsWithIds.put(R.id.txtDownloadVideoFrom, 12);
    }

    /**
     * The numeric suffixes do not match the source ids: mCallback17 is built with id 1 and
     * mCallback26 with id 10, so use the constructor to read the mapping.
     */
    private final View.OnClickListener mCallback17;
    private final View.OnClickListener mCallback25;
    private final View.OnClickListener mCallback26;
    private final View.OnClickListener mCallback23;
    private final View.OnClickListener mCallback24;
    private final View.OnClickListener mCallback21;
    private final View.OnClickListener mCallback22;
    private final View.OnClickListener mCallback18;
    private final View.OnClickListener mCallback19;
    private final View.OnClickListener mCallback20;
    @NonNull
    private final ScrollView mboundView0;
    /**
     * Bit 1L means the handler changed and bit 2L means a full rebind was requested; the initial
     * -1L marks every bit until the constructor's invalidateAll replaces it with 2L.
     */
    private long mDirtyFlags = -1L;

    public ContentHomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's view tree and fills a 13-slot array, putting tagged views
        // at their tag index and the sViewsWithIds views at 11 and 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private ContentHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the parameter order of the ContentHomeBinding constructor, not
        // array order, and each cast must match the view type in the layout or construction throws
        // ClassCastException.
        super(bindingComponent, root, 0
                , (CardView) bindings[11]
                , (MaterialButton) bindings[9]
                , (MaterialCardView) bindings[1]
                , (MaterialCardView) bindings[5]
                , (MaterialButton) bindings[10]
                , (MaterialCardView) bindings[3]
                , (TextView) bindings[12]
                , (TextView) bindings[2]
                , (TextView) bindings[6]
                , (TextView) bindings[4]
                , (TextView) bindings[8]
                , (MaterialCardView) bindings[7]
        );
        // Clears the tags that mapBindings used to find these views, so the tags are not left on
        // the live views.
        this.download.setTag(null);
        this.facebook.setTag(null);
        this.instagram.setTag(null);
        this.mboundView0 = (ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.settings.setTag(null);
        this.twitter.setTag(null);
        this.txtFacebook.setTag(null);
        this.txtInstagram.setTag(null);
        this.txtTwitter.setTag(null);
        this.txtWhatsapp.setTag(null);
        this.whatsapp.setTag(null);
        // Attaches this binding to the root view so that it can be looked up from the view later.
        setRootTag(root);
        // Each listener sends clicks back to _internalCallbackOnClick with its id (1 to 10), and
        // the switch there chooses the handler method.
        mCallback17 = new OnClickListener(this, 1);
        mCallback25 = new OnClickListener(this, 9);
        mCallback26 = new OnClickListener(this, 10);
        mCallback23 = new OnClickListener(this, 7);
        mCallback24 = new OnClickListener(this, 8);
        mCallback21 = new OnClickListener(this, 5);
        mCallback22 = new OnClickListener(this, 6);
        mCallback18 = new OnClickListener(this, 2);
        mCallback19 = new OnClickListener(this, 3);
        mCallback20 = new OnClickListener(this, 4);
        // Must come after the listeners are created, because the rebind it schedules passes these
        // fields to setOnClickListener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so a pending 1L bit is replaced by 2L, the only bit
            // executeBindings tests.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit is set; for example, right after setHandler the value is 1L, so
            // this returns true until the next executeBindings.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any id other than BR.handler returns false, so the caller can tell the variable does not belong
        // to this layout.
        boolean variableSet = true;
        if (BR.handler == variableId) {
            setHandler((HomeActivity.ClickHandler) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setHandler(@Nullable HomeActivity.ClickHandler Handler) {
        // Stored before the flag is set, so a click that comes before the rebind already reaches
        // the new handler, because listeners read mHandler when they fire.
        this.mHandler = Handler;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        // Lets observers of the handler property know that it changed, apart from the rebind
        // request that follows.
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copies and clears the flags inside the lock, so a setHandler that runs during
            // binding sets its bit again for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        HomeActivity.ClickHandler Handler = mHandler;

        // With only bit 1L dirty (from setHandler) this block is skipped; listeners are attached
        // just once per full invalidation.
        if ((dirtyFlags & 2L) != 0) {
            this.download.setOnClickListener(mCallback25);
            this.facebook.setOnClickListener(mCallback17);
            this.instagram.setOnClickListener(mCallback21);
            this.settings.setOnClickListener(mCallback26);
            this.twitter.setOnClickListener(mCallback19);
            this.txtFacebook.setOnClickListener(mCallback18);
            this.txtInstagram.setOnClickListener(mCallback22);
            this.txtTwitter.setOnClickListener(mCallback20);
            this.txtWhatsapp.setOnClickListener(mCallback24);
            this.whatsapp.setOnClickListener(mCallback23);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Ids come in pairs per network: 1 (facebook) and 2 (txtFacebook) call onFacebook, 3 and 4
        // call onTwitter, 5 and 6 call onInstagram, and 7 and 8 call onWhatsapp. Id 9 (download)
        // calls onDownloads and id 10 (settings) calls onSettings. Any other id does nothing.
        switch (sourceId) {
            case 1: {
                // localize variables for thread safety
                HomeActivity.ClickHandler Handler = mHandler;
                // Handler != null
                boolean HandlerJavaLangObjectNull = false;


                // A click that comes before setHandler, or after setHandler(null), is ignored
                // instead of throwing.
                HandlerJavaLangObjectNull = (Handler) != (null);
                if (HandlerJavaLangObjectNull) {


                    Handler.onFacebook();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                HomeActivity.ClickHandler Handler = mHandler;
                // Handler != null
                boolean HandlerJavaLangObjectNull = false;


                HandlerJavaLangObjectNull = (Handler) != (null);
                if (HandlerJavaLangObjectNull) {


                    Handler.onFacebook();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                HomeActivity.ClickHandler Handler = mHandler;
                // Handler != null
                boolean HandlerJavaLangObjectNull = false;


                HandlerJavaLangObjectNull = (Handler) != (null);
                if (HandlerJavaLangObjectNull) {


                    Handler.onTwitter();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                HomeActivity.ClickHandler Handler = mHandler;
                // Handler != null
                boolean HandlerJavaLangObjectNull = false;


                HandlerJavaLangObjectNull = (Handler) != (null);
                if (HandlerJavaLangObjectNull) {


                    Handler.onTwitter();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                HomeActivity.ClickHandler Handler = mHandler;
                // Handler != null
                boolean HandlerJavaLangObjectNull = false;


                HandlerJavaLangObjectNull = (Handler) != (null);
                if (HandlerJavaLangObjectNull) {


                    Handler.onInstagram();
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                HomeActivity.ClickHandler Handler = mHandler;
                // Handler != null
                boolean HandlerJavaLangObjectNull = false;


                HandlerJavaLangObjectNull = (Handler) != (null);
                if (HandlerJavaLangObjectNull) {


                    Handler.onInstagram();
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                HomeActivity.ClickHandler Handler = mHandler;
                // Handler != null
                boolean HandlerJavaLangObjectNull = false;


                HandlerJavaLangObjectNull = (Handler) != (null);
                if (HandlerJavaLangObjectNull) {


                    Handler.onWhatsapp();
                }
                break;
            }
            case 8: {
                // localize variables for thread safety
                HomeActivity.ClickHandler Handler = mHandler;
                // Handler != null
                boolean HandlerJavaLangObjectNull = false;


                HandlerJavaLangObjectNull = (Handler) != (null);
                if (HandlerJavaLangObjectNull) {


                    Handler.onWhatsapp();
                }
                break;
            }
            case 9: {
                // localize variables for thread safety
                HomeActivity.ClickHandler Handler = mHandler;
                // Handler != null
                boolean HandlerJavaLangObjectNull = false;


                HandlerJavaLangObjectNull = (Handler) != (null);
                if (HandlerJavaLangObjectNull) {


                    Handler.onDownloads();
                }
                break;
            }
            case 10: {
                // localize variables for thread safety
                HomeActivity.ClickHandler Handler = mHandler;
                // Handler != null
                boolean HandlerJavaLangObjectNull = false;


                HandlerJavaLangObjectNull = (Handler) != (null);
                if (HandlerJavaLangObjectNull) {


                    Handler.onSettings();
                }
                break;
            }
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The layout tracks no observable fields, so there is never a field change to react to.
        return false;
    }
}
