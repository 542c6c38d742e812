/*
 * Holds typed references to the views of the fragment_home layout, so callers reach them through
 * fields instead of doing their own lookups. Both inflate overloads inflate R.layout.fragment_home
 * and end in bind, which can also be called on a view that is already inflated. bind looks up 28
 * child views by id in a fixed order and builds the instance only if every lookup finds a view.
 * Otherwise it throws a NullPointerException naming the first id it could not find. All fields are
 * final and set once by the private constructor, so a binding never points at different views
 * later.
 */
package com.garranor.split.music.player.splitmusicplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garranor.split.music.player.splitmusicplayer.R;
import com.google.android.material.card.MaterialCardView;

public final class FragmentHomeBinding implements ViewBinding {
    /**
     * The view that bind received, exposed through getRoot. bind casts it to ConstraintLayout, so
     * the layout's outermost element must be one.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout constraintLayout;

    @NonNull
    public final ConstraintLayout constraintLayout3;

    @NonNull
    public final ConstraintLayout constraintLayout4;

    /**
     * Typed ConstraintLayout like most card fields here. bind's assignment casts the found view,
     * so if the view with this id is of another type, bind fails with ClassCastException rather
     * than reporting a missing view.
     */
    @NonNull
    public final ConstraintLayout favouriteCardView;

    @NonNull
    public final ImageView favouriteIcon;

    @NonNull
    public final TextView favouriteText;

    @NonNull
    public final ImageView feedbackImg;

    /**
     * The only card field typed MaterialCardView. Changing this element's type in the layout
     * without changing the field makes bind throw ClassCastException at its assignment.
     */
    @NonNull
    public final MaterialCardView folderCardView;

    @NonNull
    public final ImageView folderIcon;

    @NonNull
    public final TextView folderText;

    @NonNull
    public final ImageView homeHeaderImage;

    @NonNull
    public final TextView homeTitle;

    @NonNull
    public final ImageView libraryIcon;

    @NonNull
    public final TextView libraryText;

    @NonNull
    public final ConstraintLayout librayCardView;

    @NonNull
    public final ConstraintLayout moreLayout;

    @NonNull
    public final TextView moreText;

    @NonNull
    public final ConstraintLayout playListCardView;

    @NonNull
    public final ImageView playListIcon;

    @NonNull
    public final TextView playlistText;

    @NonNull
    public final ConstraintLayout rightViewArtistCardView;

    @NonNull
    public final TextView selectType;

    @NonNull
    public final ConstraintLayout selectTypeLayout;

    @NonNull
    public final ConstraintLayout simpleMediaPlayerCard;

    @NonNull
    public final ImageView simpleMediaPlayerIcon;

    @NonNull
    public final ConstraintLayout splitMediaPlayerCard;

    @NonNull
    public final ImageView splitMediaPlayerIcon;

    /**
     * Looked up last in bind, so it is reported as missing only when all 27 earlier views were
     * found.
     */
    @NonNull
    public final ImageView vipImg;

    /**
     * Private, so bind is the only way in; it stores views that bind has already checked and does
     * no lookups of its own. The parameter order must match the argument list in bind. Many
     * neighbouring parameters share a type, so a swap would still compile.
     */
    private FragmentHomeBinding( @NonNull ConstraintLayout rootView, @NonNull ConstraintLayout constraintLayout, @NonNull ConstraintLayout constraintLayout3, @NonNull ConstraintLayout constraintLayout4, @NonNull ConstraintLayout favouriteCardView, @NonNull ImageView favouriteIcon, @NonNull TextView favouriteText, @NonNull ImageView feedbackImg, @NonNull MaterialCardView folderCardView, @NonNull ImageView folderIcon, @NonNull TextView folderText, @NonNull ImageView homeHeaderImage, @NonNull TextView homeTitle, @NonNull ImageView libraryIcon, @NonNull TextView libraryText, @NonNull ConstraintLayout librayCardView, @NonNull ConstraintLayout moreLayout, @NonNull TextView moreText, @NonNull ConstraintLayout playListCardView, @NonNull ImageView playListIcon, @NonNull TextView playlistText, @NonNull ConstraintLayout rightViewArtistCardView, @NonNull TextView selectType, @NonNull ConstraintLayout selectTypeLayout, @NonNull ConstraintLayout simpleMediaPlayerCard, @NonNull ImageView simpleMediaPlayerIcon, @NonNull ConstraintLayout splitMediaPlayerCard, @NonNull ImageView splitMediaPlayerIcon, @NonNull ImageView vipImg) {
        this.rootView = rootView;
        this.constraintLayout = constraintLayout;
        this.constraintLayout3 = constraintLayout3;
        this.constraintLayout4 = constraintLayout4;
        this.favouriteCardView = favouriteCardView;
        this.favouriteIcon = favouriteIcon;
        this.favouriteText = favouriteText;
        this.feedbackImg = feedbackImg;
        this.folderCardView = folderCardView;
        this.folderIcon = folderIcon;
        this.folderText = folderText;
        this.homeHeaderImage = homeHeaderImage;
        this.homeTitle = homeTitle;
        this.libraryIcon = libraryIcon;
        this.libraryText = libraryText;
        this.librayCardView = librayCardView;
        this.moreLayout = moreLayout;
        this.moreText = moreText;
        this.playListCardView = playListCardView;
        this.playListIcon = playListIcon;
        this.playlistText = playlistText;
        this.rightViewArtistCardView = rightViewArtistCardView;
        this.selectType = selectType;
        this.selectTypeLayout = selectTypeLayout;
        this.simpleMediaPlayerCard = simpleMediaPlayerCard;
        this.simpleMediaPlayerIcon = simpleMediaPlayerIcon;
        this.splitMediaPlayerCard = splitMediaPlayerCard;
        this.splitMediaPlayerIcon = splitMediaPlayerIcon;
        this.vipImg = vipImg;
    }

    /**
     * Returns the same view that was passed to bind, narrowed to ConstraintLayout by the cast made
     * there.
     */
    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Same as inflate(inflater, null, false). With no parent, the root's layout parameters from
     * the XML have nothing to be resolved against, and the result is attached to nothing.
     */
    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null because parent.addView is called on it;
     * a null parent with false is allowed. For example, inflate(inflater, container, false)
     * returns a binding whose root has layout parameters for container but is not yet added to it.
     */
    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                              boolean attachToParent) {
        // Passes false for attachToRoot even when the caller asked to attach. When attaching,
        // LayoutInflater returns the parent instead of the inflated view, and bind needs the
        // inflated root itself, so attaching is done separately below.
        View root = inflater.inflate(R.layout.fragment_home, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on any view tree built from this layout, whether it was just inflated or inflated
     * elsewhere. The first required view that is not found under rootView stops the search and
     * leads to the exception at the end.
     */
    @NonNull
    public static FragmentHomeBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so that, after a break, it still holds the id whose
        // lookup just failed, which the error message uses.
        int id;
        // A labeled block used as a forward jump. Every success path returns inside it, so
        // reaching the code after it means some view was missing.
        missingId: {
            id = R.id.constraintLayout;
            // findChildViewById is generic and the assignment casts its result, so a view with
            // this id but of another type throws ClassCastException here instead of being treated
            // as missing.
            ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
            if (constraintLayout == null) {
                break missingId;
            }

            id = R.id.constraintLayout3;
            ConstraintLayout constraintLayout3 = ViewBindings.findChildViewById(rootView, id);
            if (constraintLayout3 == null) {
                break missingId;
            }

            id = R.id.constraintLayout4;
            ConstraintLayout constraintLayout4 = ViewBindings.findChildViewById(rootView, id);
            if (constraintLayout4 == null) {
                break missingId;
            }

            id = R.id.favouriteCardView;
            ConstraintLayout favouriteCardView = ViewBindings.findChildViewById(rootView, id);
            if (favouriteCardView == null) {
                break missingId;
            }

            id = R.id.favouriteIcon;
            ImageView favouriteIcon = ViewBindings.findChildViewById(rootView, id);
            if (favouriteIcon == null) {
                break missingId;
            }

            id = R.id.favouriteText;
            TextView favouriteText = ViewBindings.findChildViewById(rootView, id);
            if (favouriteText == null) {
                break missingId;
            }

            id = R.id.feedbackImg;
            ImageView feedbackImg = ViewBindings.findChildViewById(rootView, id);
            if (feedbackImg == null) {
                break missingId;
            }

            id = R.id.folderCardView;
            MaterialCardView folderCardView = ViewBindings.findChildViewById(rootView, id);
            if (folderCardView == null) {
                break missingId;
            }

            id = R.id.folderIcon;
            ImageView folderIcon = ViewBindings.findChildViewById(rootView, id);
            if (folderIcon == null) {
                break missingId;
            }

            id = R.id.folderText;
            TextView folderText = ViewBindings.findChildViewById(rootView, id);
            if (folderText == null) {
                break missingId;
            }

            id = R.id.homeHeaderImage;
            ImageView homeHeaderImage = ViewBindings.findChildViewById(rootView, id);
            if (homeHeaderImage == null) {
                break missingId;
            }

            // Checks run in field order, which decides the message. If both homeTitle and vipImg
            // are missing, the exception names homeTitle because the block breaks at the first
            // null.
            id = R.id.homeTitle;
            TextView homeTitle = ViewBindings.findChildViewById(rootView, id);
            if (homeTitle == null) {
                break missingId;
            }

            id = R.id.libraryIcon;
            ImageView libraryIcon = ViewBindings.findChildViewById(rootView, id);
            if (libraryIcon == null) {
                break missingId;
            }

            id = R.id.libraryText;
            TextView libraryText = ViewBindings.findChildViewById(rootView, id);
            if (libraryText == null) {
                break missingId;
            }

            id = R.id.librayCardView;
            ConstraintLayout librayCardView = ViewBindings.findChildViewById(rootView, id);
            if (librayCardView == null) {
                break missingId;
            }

            id = R.id.moreLayout;
            ConstraintLayout moreLayout = ViewBindings.findChildViewById(rootView, id);
            if (moreLayout == null) {
                break missingId;
            }

            id = R.id.moreText;
            TextView moreText = ViewBindings.findChildViewById(rootView, id);
            if (moreText == null) {
                break missingId;
            }

            id = R.id.playListCardView;
            ConstraintLayout playListCardView = ViewBindings.findChildViewById(rootView, id);
            if (playListCardView == null) {
                break missingId;
            }

            id = R.id.playListIcon;
            ImageView playListIcon = ViewBindings.findChildViewById(rootView, id);
            if (playListIcon == null) {
                break missingId;
            }

            id = R.id.playlistText;
            TextView playlistText = ViewBindings.findChildViewById(rootView, id);
            if (playlistText == null) {
                break missingId;
            }

            id = R.id.rightViewArtistCardView;
            ConstraintLayout rightViewArtistCardView = ViewBindings.findChildViewById(rootView, id);
            if (rightViewArtistCardView == null) {
                break missingId;
            }

            id = R.id.selectType;
            TextView selectType = ViewBindings.findChildViewById(rootView, id);
            if (selectType == null) {
                break missingId;
            }

            id = R.id.selectTypeLayout;
            ConstraintLayout selectTypeLayout = ViewBindings.findChildViewById(rootView, id);
            if (selectTypeLayout == null) {
                break missingId;
            }

            id = R.id.simpleMediaPlayerCard;
            ConstraintLayout simpleMediaPlayerCard = ViewBindings.findChildViewById(rootView, id);
            if (simpleMediaPlayerCard == null) {
                break missingId;
            }

            id = R.id.simpleMediaPlayerIcon;
            ImageView simpleMediaPlayerIcon = ViewBindings.findChildViewById(rootView, id);
            if (simpleMediaPlayerIcon == null) {
                break missingId;
            }

            id = R.id.splitMediaPlayerCard;
            ConstraintLayout splitMediaPlayerCard = ViewBindings.findChildViewById(rootView, id);
            if (splitMediaPlayerCard == null) {
                break missingId;
            }

            id = R.id.splitMediaPlayerIcon;
            ImageView splitMediaPlayerIcon = ViewBindings.findChildViewById(rootView, id);
            if (splitMediaPlayerIcon == null) {
                break missingId;
            }

            id = R.id.vipImg;
            ImageView vipImg = ViewBindings.findChildViewById(rootView, id);
            if (vipImg == null) {
                break missingId;
            }

            // Reached only when all 28 lookups succeeded. The cast of rootView comes after the
            // lookups, so a root that is not a ConstraintLayout throws ClassCastException only
            // once every child was found.
            return new FragmentHomeBinding((ConstraintLayout) rootView, constraintLayout, constraintLayout3,
                    constraintLayout4, favouriteCardView, favouriteIcon, favouriteText, feedbackImg, folderCardView,
                    folderIcon, folderText, homeHeaderImage, homeTitle, libraryIcon, libraryText, librayCardView,
                    moreLayout, moreText, playListCardView, playListIcon, playlistText, rightViewArtistCardView,
                    selectType, selectTypeLayout, simpleMediaPlayerCard, simpleMediaPlayerIcon, splitMediaPlayerCard,
                    splitMediaPlayerIcon, vipImg);
        }
        // Turns the numeric id into its full resource name so the message names the view. For
        // example, a missing folderIcon gives
        // "com.garranor.split.music.player.splitmusicplayer:id/folderIcon".
        String missingId = rootView.getResources().getResourceName(id);
        // An unchecked NullPointerException, so inflate and other callers need no throws clause.
        // It surfaces at the first inflate or bind against a layout that lacks the view.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
