/*
 * Connects a VodEntryFragment to the views of its inflated layout and later disconnects it. The
 * constructor looks up each view by id under the given source view and stores it in the matching
 * fragment field, checking the class wherever a concrete widget type is needed. unbind sets every
 * one of those fields back to null and drops the reference to the fragment. One binding therefore
 * serves a single bind/unbind cycle, and a second unbind throws.
 */
package cz.garrolix.android.screens.vod.vod_entry;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cz.garrolix.android.R;

public final class VodEntryFragment_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run; that null is what makes a repeated unbind fail.
   */
  private VodEntryFragment target;

  /**
   * Must run on the UI thread. source is the root of the fragment's inflated layout; an id missing
   * from it, or bound to a view of the wrong class, makes the lookup throw instead of leaving the
   * field null.
   */
  @UiThread
  public VodEntryFragment_ViewBinding(VodEntryFragment target, View source) {
    this.target = target;

    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'content'", ScrollView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.entry_title, "field 'title'", TextView.class);
    target.year = Utils.findRequiredViewAsType(source, R.id.entry_year, "field 'year'", TextView.class);
    target.moreInfoButton = Utils.findRequiredViewAsType(source, R.id.entry_item_more_info_link, "field 'moreInfoButton'", Button.class);
    target.poster = Utils.findRequiredViewAsType(source, R.id.entry_poster, "field 'poster'", ImageView.class);
    target.catalogName = Utils.findRequiredViewAsType(source, R.id.entry_poster_catalog, "field 'catalogName'", TextView.class);
    // Container fields are bound as plain View with no class check, so the layout may use any view
    // type for them. Each one pairs with the detail field of the same prefix: genres, score,
    // duration, director, music, actors and related entries.
    target.genresContainer = Utils.findRequiredView(source, R.id.entry_genres_layout, "field 'genresContainer'");
    target.genres = Utils.findRequiredViewAsType(source, R.id.entry_genres, "field 'genres'", TextView.class);
    target.scoreContainer = Utils.findRequiredView(source, R.id.entry_score_layout, "field 'scoreContainer'");
    target.score = Utils.findRequiredViewAsType(source, R.id.entry_score, "field 'score'", RatingBar.class);
    target.parentalRating = Utils.findRequiredViewAsType(source, R.id.entry_parental_rating, "field 'parentalRating'", TextView.class);
    target.durationContainer = Utils.findRequiredView(source, R.id.stream_duration_layout, "field 'durationContainer'");
    target.duration = Utils.findRequiredViewAsType(source, R.id.stream_duration, "field 'duration'", TextView.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.entry_description, "field 'description'", TextView.class);
    target.directorContainer = Utils.findRequiredView(source, R.id.entry_director_container, "field 'directorContainer'");
    target.director = Utils.findRequiredViewAsType(source, R.id.entry_director, "field 'director'", TextView.class);
    target.musicContainer = Utils.findRequiredView(source, R.id.entry_music_container, "field 'musicContainer'");
    target.music = Utils.findRequiredViewAsType(source, R.id.entry_music, "field 'music'", TextView.class);
    target.actorsContainer = Utils.findRequiredView(source, R.id.entry_actors_container, "field 'actorsContainer'");
    target.actors = Utils.findRequiredViewAsType(source, R.id.entry_actors, "field 'actors'", TextView.class);
    target.backdrop = Utils.findRequiredViewAsType(source, R.id.entry_backdrop, "field 'backdrop'", ImageView.class);
    target.backdropSpace = Utils.findRequiredView(source, R.id.entry_backdrop_space, "field 'backdropSpace'");
    // The class check accepts subclasses, so the layout may use RecyclerView or any subclass of it
    // for both list fields.
    target.buttonsContainer = Utils.findRequiredViewAsType(source, R.id.buttons, "field 'buttonsContainer'", RecyclerView.class);
    target.relatedEntriesContainer = Utils.findRequiredView(source, R.id.related_entries_container, "field 'relatedEntriesContainer'");
    target.relatedEntries = Utils.findRequiredViewAsType(source, R.id.related_entries, "field 'relatedEntries'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    VodEntryFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a second call hits the guard above and throws
    // IllegalStateException instead of nulling the fields again.
    this.target = null;

    target.progressBar = null;
    target.content = null;
    target.title = null;
    target.year = null;
    target.moreInfoButton = null;
    target.poster = null;
    target.catalogName = null;
    target.genresContainer = null;
    target.genres = null;
    target.scoreContainer = null;
    target.score = null;
    target.parentalRating = null;
    target.durationContainer = null;
    target.duration = null;
    target.description = null;
    target.directorContainer = null;
    target.director = null;
    target.musicContainer = null;
    target.music = null;
    target.actorsContainer = null;
    target.actors = null;
    target.backdrop = null;
    target.backdropSpace = null;
    target.buttonsContainer = null;
    target.relatedEntriesContainer = null;
    target.relatedEntries = null;
  }
}
