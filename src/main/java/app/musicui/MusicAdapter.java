/*
 * Feeds a RecyclerView from one list in one of two modes, fixed by the viewType field. Mode 0
 * treats items as MusicSong and builds song rows with a thumbnail, a title and artist column, and
 * a duration. Any other value treats items as NoteItem and builds note cards. onCreateViewHolder
 * builds the row views in code and wires the holder fields by child index, and onBindViewHolder
 * then fills those fields, so the child order in the two methods must match. The static hosts and
 * callback are shared by every instance and are read by click handlers such as MusicSongHolder.
 */
package app.musicui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alvaria.advancedlauncher.Launcher;
import com.alvaria.advancedlauncher.R;

import notes.NoteHolder;
import notes.NoteItem;

import app.config.LauncherHelper;


import java.util.ArrayList;

import swipe.ViewActionHelper;

public final class MusicAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;
    /**
     * Untyped list whose elements are cast at bind time: MusicSong in mode 0 and NoteItem
     * otherwise, so any other element type throws ClassCastException.
     */
    public final ArrayList songs;
    /**
     * Static and read by MusicSongHolder.onClick, which casts its payload to LoadSongsTask, so it
     * must be set before any song row is tapped.
     */
    public static ViewActionHelper musicHost;
    public static ViewActionHelper playerHost;
    public static MusicCallback musicCallback;
    /**
     * Base for scaled sizes, such as a thumbnail side of screenSize/8 and padding of
     * screenSize/60.
     */
    public final int screenSize;
    public final int fontStyle;
    /**
     * Filled from the constructor's fontName argument and handed to every LauncherHelper.styleText
     * call.
     */
    public final String textColor;
    /**
     * Hex digits without the leading '#', which is added before Color.parseColor; a string it
     * cannot parse throws IllegalArgumentException when rows are created or bound.
     */
    public String accentColor;
    public Typeface typeface;
    /**
     * Set once at construction, so every row in this adapter uses the same layout.
     */
    public final int viewType;

    public MusicAdapter(Context context, ArrayList songs, int size, String color, String fontName, int fontStyle, Typeface typeface, int viewType){
        this.viewType = viewType;
        this.context = context;
        this.songs = songs;
        this.screenSize = size;
        this.fontStyle = fontStyle;
        this.accentColor = color;
        this.typeface = typeface;
        this.textColor = fontName;
    }

    @Override
    public final int getItemCount() {
        // Both branches return the list size, so the item count does not depend on the mode.
        switch (this.viewType)
        {
            case 0: return this.songs.size();
            default: return this.songs.size();
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (this.viewType)
        {
            case 0: {
                MusicSongHolder songHolder = (MusicSongHolder)holder;
                // Reads the holder's current adapter position instead of the position argument;
                // the range check also rejects NO_POSITION (-1).
                int bindingAdapterPosition = songHolder.getAdapterPosition();
                if (this.songs != null && bindingAdapterPosition >= 0 && bindingAdapterPosition < this.songs.size()) {
                    String musicTitle = ((MusicSong)this.songs.get(bindingAdapterPosition)).title;
                    songHolder.titleView.setText(musicTitle);
                    songHolder.titleView.setTypeface(typeface);
                    String musicArtist = ((MusicSong)this.songs.get(bindingAdapterPosition)).artist;
                    songHolder.subtitleView.setText(musicArtist);
                    songHolder.subtitleView.setTypeface(typeface);

                    int i = 3;
                    try {
                        i = ((MusicSong)this.songs.get(bindingAdapterPosition)).duration;
                    }
                    catch (NumberFormatException e) {}
                    // The song's duration field goes to LauncherHelper.formatDuration, and the
                    // result is the text shown at the right of the row.
                    String string = LauncherHelper.formatDuration(i);
                    songHolder.durationView.setText(string);
                    songHolder.durationView.setTypeface(typeface);
                    // colorView is the thumbnail, which is tinted with the accent color again on
                    // every bind.
                    int parseColor = Color.parseColor("#" + this.accentColor);
                    songHolder.colorView.setBackgroundColor(parseColor);
                }
                return;
            }
            default: {
                NoteHolder colorHolder = (NoteHolder)holder;
                int bindingAdapterPosition = colorHolder.getAdapterPosition();
                if (this.songs != null && bindingAdapterPosition >= 0 && bindingAdapterPosition < this.songs.size()) {
                    String musicTitle = ((NoteItem) this.songs.get(bindingAdapterPosition)).title;
                    colorHolder.titleView.setText(musicTitle);
                    colorHolder.titleView.setTypeface(typeface);
                    String musicArtist = ((NoteItem) this.songs.get(bindingAdapterPosition)).data;
                    colorHolder.contentView.setText(musicArtist);
                    colorHolder.contentView.setTypeface(typeface);

                    // Prefixing "40" to the theme color's hex digits gives an alpha of 0x40 (64 of
                    // 255), a faint tint over the card's theme color background.
                    LauncherHelper.setRoundedFill((ViewGroup) colorHolder.itemView, "40" + Launcher.instance.getThemeColor(), "00000000", 0, 20);
                }
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Switches on the field rather than the viewType parameter, so the mode stays the same for
        // every row.
        switch (this.viewType) {
            case 0: {

                // Thumbnail padding; for example, a screenSize of 1080 gives 18 px on each side.
                int margin = screenSize/60;
                LinearLayout header = new LinearLayout(context);
                LinearLayout.LayoutParams headerParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,  LinearLayout.LayoutParams.WRAP_CONTENT);
                // These margins are fixed pixel values and do not scale with screenSize.
                headerParams.setMargins(30, 15, 30,  15);
                header.setLayoutParams(headerParams);
                header.setGravity(Gravity.CENTER);
                header.setOrientation(LinearLayout.HORIZONTAL);
                // Square thumbnail side; for example, 1080 / 8 = 135 px.
                int height = screenSize / 8;
                ImageView imageThumbnail = new ImageView(context);
                RelativeLayout.LayoutParams imageThumbnailParams = new RelativeLayout.LayoutParams(height, height);
                // A LinearLayout parent ignores this rule.
                imageThumbnailParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                imageThumbnail.setLayoutParams(imageThumbnailParams);
                imageThumbnail.setBackgroundColor(Color.parseColor("#" + accentColor));
                imageThumbnail.setPadding(margin, margin, margin, margin);
                imageThumbnail.setImageDrawable(context.getResources().getDrawable(R.drawable.music_node));
                header.addView(imageThumbnail);

                LinearLayout linearLayout = new LinearLayout(context);
                // A width of 0 with weight 1 lets the text column take whatever space the
                // thumbnail and duration leave.
                LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1.0f);
                linearLayout.setLayoutParams(linearLayoutParams);
                // The margins still apply because this is the same params object already set on
                // the view.
                linearLayoutParams.setMargins(30, 0, 30, 0);
                linearLayout.setGravity(Gravity.CENTER);
                // Stacks title over subtitle.
                linearLayout.setOrientation(LinearLayout.VERTICAL);
                header.addView(linearLayout);
                TextView titleText = new TextView(context);
                titleText.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
                // Sizes 8, 4 and 6 are passed to styleText for the title, artist and duration
                // text.
                LauncherHelper.styleText(titleText, 8, this.fontStyle, textColor, typeface, Typeface.NORMAL);
                linearLayout.addView(titleText);
                TextView time = new TextView(context);
                time.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,  RelativeLayout.LayoutParams.WRAP_CONTENT));
                linearLayout.addView(time);
                LauncherHelper.styleText(time, 4, this.fontStyle, textColor, typeface, Typeface.NORMAL);
                // Added third to header, so it becomes the holder's durationView.
                TextView numberTextView = new TextView(context);
                numberTextView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.MATCH_PARENT));
                header.addView(numberTextView);
                numberTextView.setGravity(Gravity.CENTER);
                LauncherHelper.styleText(numberTextView, 6, this.fontStyle, textColor, typeface, Typeface.NORMAL);

                MusicSongHolder content = new MusicSongHolder(header);
                // Child indexes are 0 for the thumbnail and 1 for the text column (title at 0,
                // artist at 1), with the duration at 2; reordering the addView calls above breaks
                // these casts.
                content.colorView = (ImageView)header.getChildAt(0);
                LinearLayout headerView3 = (LinearLayout)header.getChildAt(1);
                content.titleView = (TextView)headerView3.getChildAt(0);
                content.subtitleView = (TextView)headerView3.getChildAt(1);
                content.durationView = (TextView)header.getChildAt(2);
                // The holder receives row taps, so the click handling in MusicSongHolder covers
                // the whole row.
                header.setOnClickListener(content);

                return content;
            }
            default: {
                // Card inset is 4% of screenSize; for example, 1080 gives 43 px at the sides and
                // 21 px at the top and bottom.
                int inset = this.screenSize * 4 / 100;
                int padding = this.screenSize / 60;

                LinearLayout container = new LinearLayout(this.context);
                LinearLayout.LayoutParams containerParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                containerParams.setMargins(inset, inset / 2, inset, inset / 2);
                container.setLayoutParams(containerParams);
                container.setGravity(Gravity.CENTER);
                container.setPadding(padding, padding, padding, padding);
                // The "26" prefix adds an alpha of 0x26 (38 of 255) to the theme color, giving a
                // faint card background.
                container.setBackgroundColor(Color.parseColor("#26" + Launcher.instance.getThemeColor()));
                container.setOrientation(LinearLayout.VERTICAL);

                TextView headerView3 = new TextView(this.context);
                headerView3.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
                LauncherHelper.styleText(headerView3, 18, fontStyle, textColor, typeface, Typeface.BOLD);
                container.addView(headerView3);

                TextView contentView = new TextView(this.context);
                RelativeLayout.LayoutParams headerParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                contentView.setLayoutParams(headerParams);
                container.addView(contentView);
                LauncherHelper.styleText(contentView, 16, fontStyle, textColor, typeface, Typeface.NORMAL);

                NoteHolder holder = new NoteHolder(container);
                // Title is child 0 and content is child 1, matching the addView order above.
                holder.titleView = (TextView)container.getChildAt(0);
                holder.contentView = (TextView)container.getChildAt(1);
                // NoteHolder handles both taps and long presses on the whole card.
                container.setOnClickListener(holder);
                container.setOnLongClickListener(holder);

                return holder;
            }
        }
    }
}
