/*
 * Surface view that runs story blocks bound to region zones. It tests a block's precondition
 * against stored game states, items and the character's reputation in the current zone. If the
 * test passes, it acts on the event type: it queues dialog lines and shows them one per tap, shows
 * one random line, offers a confirm/abort choice, starts a cinema activity, or hands the block to
 * the activity. Each overlay is inflated on the UI thread, faded in over the activity's content
 * and removed after a fade-out when tapped. mDbGameAdapter and mCharacter, plus inherited mGame,
 * act and ctx, are dereferenced and must be set before a block is processed.
 */
package com.syderia.games.pirates.views;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.text.Html;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syderia.games.ageofpirates.R;
import com.syderia.games.pirates.act.CinemaPlayer;
import com.syderia.games.pirates.catalog.BlockCatalog;
import com.syderia.games.pirates.catalog.CharacterCatalog;
import com.syderia.games.pirates.catalog.DialogCatalog;
import com.syderia.games.pirates.catalog.RandomDialogCatalog;
import com.syderia.games.pirates.catalog.RegionCatalog;
import com.syderia.games.pirates.db.ApGameDataManager;
import com.syderia.games.pirates.db.Codes;
import com.syderia.games.pirates.db.StarTraderDbAdapter;
import com.syderia.games.pirates.models.ApGameModel;
import com.syderia.games.pirates.models.GameCharacterModel;
import com.syderia.games.pirates.models.RankModel;
import com.syderia.games.storyteller.model.RandomDialog;
import com.syderia.games.storyteller.model.block.BlockModel;
import com.syderia.games.storyteller.model.block.event.ChoiceEvent;
import com.syderia.games.storyteller.model.block.event.CinemaEvent;
import com.syderia.games.storyteller.model.block.event.DialogEvent;
import com.syderia.games.storyteller.model.block.event.DialogRandomizedEvent;
import com.syderia.games.storyteller.model.block.trigger.RegionZoneTrigger;
import com.syderia.games.storyteller.utility.GameLogger;
import com.syderia.games.storyteller.utility.MathUtil;
import com.syderia.games.storyteller.utility.ui.anim.AnimationFactory;
import com.syderia.games.storyteller.view.RegionSurfaceViewBase;

import java.util.ArrayList;
import java.util.concurrent.ConcurrentLinkedQueue;

@SuppressWarnings("unused")
public class PiratesSurfaceView extends RegionSurfaceViewBase {

	public boolean touch_flag_playerTurn_Move = false;
	public boolean touch_flag_playerTurn_Attack = false;

	public boolean ready_flag_playerTurn_Move = false;
	public boolean ready_flag_playerTurn_Attack = false;
	public boolean ready_flag_playerTurn_Item = false;
	public boolean ready_flag_playerTurn_Escape = false;
	public boolean ready_flag_playerTurn_Surrender = false;
	public boolean ready_flag_playerTurn_Reload = false;
	public boolean ready_flag_playerTurn_Switch = false;
	public boolean commit_flag_playerTurn_Move = false;
	public boolean abort_flag_playerTurn_Move = false;
	public boolean abort_flag_playerTurn_Attack = false;

	public boolean ready_flag_computerTurn_Move = false;
	public boolean ready_flag_computerTurn_Attack = false;
	public boolean commit_flag_computerTurn_Move = false;

	public boolean mCombatIsRunning = false;
	public boolean mCombatHasStarted = true;

	GameCharacterModel mCharacter;

	public int combat_turn = 1;
	public int combat_phase = 0;

	public boolean mPlayerInControl;

	protected BlockCatalog mBlocks = new BlockCatalog();
	protected RandomDialogCatalog randCat = new RandomDialogCatalog();

	/**
	 * Filled on the calling thread by processBlockMain_RegionZoneTrigger and polled on the UI
	 * thread one step per tap, hence a concurrent queue; each value is later used as an index into
	 * DialogCatalog.DIALOG_CATALOG, so a catalog entry's id must equal its position.
	 */
	protected ConcurrentLinkedQueue<Integer> dialogList = new ConcurrentLinkedQueue<Integer>();
	protected DialogCatalog cDialogs = new DialogCatalog();

	protected RegionCatalog rCat = new RegionCatalog();
	protected StarTraderDbAdapter mDbGameAdapter;

	public PiratesSurfaceView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public PiratesSurfaceView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public PiratesSurfaceView(Context context) {
		super(context);
	}

	/*
	 * Runs a region zone block: checks its precondition, then dispatches on the
	 * event type and logs the block.
	 */
	public void processBlockMain_RegionZoneTrigger(final BlockModel block) {

		// The rank's reputation in the current zone feeds the precondition; the cursor is closed
		// as soon as RankModel has read it.
		Cursor cursorRank = mDbGameAdapter.fetchCharacterRank(mCharacter.Id, mRegion.mZone);
		RankModel mRank = new RankModel(cursorRank);
		cursorRank.close();

		// A failed precondition does nothing at all: no event, no refresh, no log entry; a passing
		// block writes a log entry only when its logId is non-zero.
		if (block.mPrecondition.evalPreCond(ApGameDataManager.getGameStates(mDbGameAdapterBase), mGame,
				mGame.ItemsArray, mRank.Rep, mDbGameAdapterBase)) {
			if (block.mTrigger instanceof RegionZoneTrigger) {
				GameLogger.PerformLog("RegionZoneTrigger BLOCK: " + block.Name);

				if (block.mEvent instanceof DialogEvent) {

					// The index is rebuilt before IDX_GROUP is read, and the queue is cleared so
					// steps left from an earlier dialog block are dropped.
					DialogCatalog.indexDialogs();
					dialogList.clear();

					for (int idx : DialogCatalog.IDX_GROUP.get(block.mEvent.Id)) {

						dialogList.add(DialogCatalog.DIALOG_CATALOG[idx].id);
					}
					// Only the first step is shown now; each later one appears when the previous
					// overlay finishes fading out.
					if (!dialogList.isEmpty()) {
						processBlockDialogStep(dialogList.poll());
					}

					// Display is posted to the UI thread, so these postconditions run before the
					// player has read any of the dialog.
					block.mPostcondition.executePostCondition(mDbGameAdapterBase, mGame, this.getResources(),
							block.Id, mBlocks, new RegionCatalog());

					((ApGameModel) mGame).executePostConditionST(block, ctx);

				} else if (block.mEvent instanceof DialogRandomizedEvent) {

					processBlockRanzomizedDialog(block.mEvent.Id);

					block.mPostcondition.executePostCondition(mDbGameAdapterBase, mGame, this.getResources(),
							block.Id, mBlocks, new RegionCatalog());

					((ApGameModel) mGame).executePostConditionST(block, ctx);

				} else if (block.mEvent instanceof ChoiceEvent) {

					// No postconditions here; they run only when the player confirms in
					// processChoiceEvent.
					processChoiceEvent(block.mEvent.Id);


				} else if (block.mEvent instanceof CinemaEvent) {

					// The activity starts asynchronously, so the postconditions below apply before
					// the cinema returns.
					processCinemaEvent(block.mEvent.Id);

					block.mPostcondition.executePostCondition(mDbGameAdapterBase, mGame, this.getResources(),
							block.Id, mBlocks, new RegionCatalog());

					((ApGameModel) mGame).executePostConditionST(block, ctx);

				} else {
					// Any other event type goes to the activity, and this view runs no
					// postconditions for it.
					processBlockEventFinish(block);
				}
				// Runs for every event type once the trigger is a RegionZoneTrigger.
				act.refreshRegionZoneBlocks();
			} else {
				GameLogger.PerformErrorLog("ERROR ERROR ERROR TRIGGER: " + block.Name);
			}

			// put the block in the log
			if (block.logId != 0)
				mDbGameAdapter.createLogEntry(mCharacter.Id, mGame.Turn, ctx.getString(block.logId));
		}

	}

	/**
	 * The event id travels to CinemaPlayer under the "cinkey" extra.
	 */
	protected void processCinemaEvent(int id) {

		Intent mI2 = new Intent(ctx, CinemaPlayer.class);
		mI2.putExtra("cinkey", id);
		// The cinema result comes back to act with request code ACTIVITY_CINEMAPLAYER.
		act.startActivityForResult(mI2, Codes.Request.ACTIVITY_CINEMAPLAYER);

	}

	/**
	 * Posted to the UI thread so the activity handles the block there regardless of the calling
	 * thread.
	 */
	protected void processBlockEventFinish(final BlockModel block) {
		GameLogger.PerformLog("processBlockEventFinish");
		((Activity) ctx).runOnUiThread(new Runnable() {
			public void run() {
				act.executeBlockActivity(block.Id);
			}
		});
	}

	/**
	 * Picks one entry of the group uniformly: for a group of 3, nextInt(3) yields 0..2, and the
	 * value stored at that position indexes RandomDialogCatalog.RANDOM_DIALOGS.
	 */
	protected void processBlockRanzomizedDialog(final int dialogGroup) {
		GameLogger.PerformLog("processBlockRanzomizedDialog");
		((Activity) ctx).runOnUiThread(new Runnable() {
			// Kept as a field of the runnable so the click and animation listeners act on the same
			// view.
			View layout;

			public void run() {
				GameLogger.PerformLog("processBlockRanzomizedDialog:run");
				LayoutInflater inflater = LayoutInflater.from(getContext());

				layout = inflater.inflate(R.layout.widget_dialog_left, null);

				ArrayList<Integer> theList = RandomDialogCatalog.IDX_GROUP.get(dialogGroup);
				final int index1 = MathUtil.RND.nextInt(theList.size());
				final int index2 = theList.get(index1);

				GameLogger.PerformLog("processBlockRanzomizedDialog: " + dialogGroup);
				final RandomDialog mDiag = RandomDialogCatalog.RANDOM_DIALOGS[index2];
				GameLogger.PerformLog("processBlockRanzomizedDialog: " + mDiag.Name);

				TextView mText = ((TextView) layout.findViewById(R.id.toast_text));
				mText.setText(ctx.getString(mDiag.res));

				ImageView img = (ImageView) layout.findViewById(R.id.toast_planet);
				img.setImageBitmap(mImageManager.getBitmap(ctx, mDiag.artres));

				// The overlay fills the parent with its content at the bottom; the 400-pixel top
				// margin leaves the upper part of the screen uncovered.
				LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,
						LinearLayout.LayoutParams.FILL_PARENT);
				lp.gravity = Gravity.BOTTOM;
				lp.topMargin = 400;

				Animation aa = AnimationFactory.fadeInAnimation_Fast();

				((Activity) getContext()).addContentView(layout, lp);
				layout.startAnimation(aa);

				layout.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						Animation aa = AnimationFactory.fadeOutAnimation_Fast();

						aa.setAnimationListener(new Animation.AnimationListener() {
							// no change
							public void onAnimationStart(Animation animation) {
							}

							public void onAnimationRepeat(Animation animation) {
							}

							// The view is removed only when the fade-out ends, so the animation
							// plays fully before the overlay disappears.
							public void onAnimationEnd(Animation animation) {
								((ViewGroup) layout.getParent()).removeView(layout);

							}
						});

						layout.startAnimation(aa);
					}
				});
			}
		});

	}

	/**
	 * Shows one dialog step; tapping fades it out and polls the next queued id, so a chain of taps
	 * walks the queue until it is empty.
	 */
	protected void processBlockDialogStep(final int dialogStep) {
		// get up on UI thread
		GameLogger.PerformLog("processBlockDialogStep");
		((Activity) ctx).runOnUiThread(new Runnable() {
			View layout;

			public void run() {
				GameLogger.PerformLog("processBlockDialogStep: " + dialogList.size());

				LayoutInflater inflater = LayoutInflater.from(getContext());

				int layout_to_inflate = R.layout.widget_dialog_left;

				if (DialogCatalog.DIALOG_CATALOG[dialogStep].onPlayersSide > 0) {
					layout_to_inflate = R.layout.widget_dialog_left;
				}

				layout = inflater.inflate(layout_to_inflate, null);

				TextView mText = ((TextView) layout.findViewById(R.id.toast_text));
				// The __MAIN_CHAR__ placeholder is replaced before HTML parsing, so the name can
				// sit inside markup in the string resource.
				mText.setText(Html.fromHtml(ctx.getString(DialogCatalog.DIALOG_CATALOG[dialogStep].staticDiag1)
						.replace("__MAIN_CHAR__", mCharacter.DisplayName)));

				ImageView img = (ImageView) layout.findViewById(R.id.toast_planet);

				// A value of 1 shows the player character's portrait, looked up by mGame.Character
				// in the character catalog; any other value shows the dialog entry's own portrait.
				if (DialogCatalog.DIALOG_CATALOG[dialogStep].asMainChar == 1) {
					img.setImageBitmap(mImageManager.getBitmap(ctx,
							CharacterCatalog.Game_Characters[mGame.Character].vProfileResId));
				} else {
					img.setImageBitmap(mImageManager.getBitmap(ctx,
							DialogCatalog.DIALOG_CATALOG[dialogStep].charProfileres));
				}

				int regionDrawable = Codes.Drawables.DRAWABLE_REGION_IDX[mGame.RegionId];

				LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,
						LinearLayout.LayoutParams.FILL_PARENT);
				lp.gravity = Gravity.BOTTOM;
				lp.topMargin = 400;

				Animation aa = AnimationFactory.fadeInAnimation_Fast();

				((Activity) getContext()).addContentView(layout, lp);
				layout.startAnimation(aa);

				layout.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {

						Animation aa = AnimationFactory.fadeOutAnimation_Fast();

						aa.setAnimationListener(new Animation.AnimationListener() {
							// no change
							public void onAnimationStart(Animation animation) {
							}

							public void onAnimationRepeat(Animation animation) {
							}

							public void onAnimationEnd(Animation animation) {
								if (layout != null) {
									((ViewGroup) layout.getParent()).removeView(layout);
								}

								// show the next queued dialog step
								if (!dialogList.isEmpty()) {
									// Each step posts a fresh runnable to the UI thread rather
									// than nesting calls, so a long queue does not deepen the
									// stack.
									processBlockDialogStep(dialogList.poll());
								}
							}
						});

						layout.startAnimation(aa);
					}
				});
			}
		});
	}

	/**
	 * The same id indexes DialogCatalog.DIALOG_CATALOG for the text and portrait and
	 * mBlocks.myBlockModels for the postcondition run on confirm.
	 */
	protected void processChoiceEvent(final int dialogStep) {
		// get up on UI thread
		GameLogger.PerformLog("processChoiceEvent");
		((Activity) ctx).runOnUiThread(new Runnable() {
			View layout;

			public void run() {
				GameLogger.PerformLog("processBlockDialogStep: " + dialogList.size());

				LayoutInflater inflater = LayoutInflater.from(getContext());

				layout = inflater.inflate(R.layout.widget_choice_left, null);

				TextView mText = ((TextView) layout.findViewById(R.id.toast_text));
				mText.setText(ctx.getString(DialogCatalog.DIALOG_CATALOG[dialogStep].staticDiag1));

				ImageView img = (ImageView) layout.findViewById(R.id.toast_planet);
				img.setImageBitmap(
						mImageManager.getBitmap(ctx, DialogCatalog.DIALOG_CATALOG[dialogStep].charProfileres));

				LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,
						LinearLayout.LayoutParams.FILL_PARENT);
				lp.gravity = Gravity.BOTTOM;
				lp.topMargin = 400;

				Animation aa = AnimationFactory.fadeInAnimation_Fast();

				((Activity) getContext()).addContentView(layout, lp);
				layout.startAnimation(aa);

				// Shared by the overlay and button2: fades out and removes the overlay without
				// changing game state.
				View.OnClickListener abortListn = new View.OnClickListener() {
					public void onClick(View v) {
						Animation aa = AnimationFactory.fadeOutAnimation_Fast();

						aa.setAnimationListener(new Animation.AnimationListener() {
							// no change
							public void onAnimationStart(Animation animation) {
							}

							public void onAnimationRepeat(Animation animation) {
							}

							public void onAnimationEnd(Animation animation) {
								((ViewGroup) layout.getParent()).removeView(layout);
							}
						});

						layout.startAnimation(aa);

					}
				};

				// Only this path changes game state: after the fade-out it runs the postcondition
				// of the block at position dialogStep, passing dialogStep as the block id.
				View.OnClickListener confirmListn = new View.OnClickListener() {
					public void onClick(View v) {
						Animation aa = AnimationFactory.fadeOutAnimation_Fast();

						aa.setAnimationListener(new Animation.AnimationListener() {
							// no change
							public void onAnimationStart(Animation animation) {
							}

							public void onAnimationRepeat(Animation animation) {
							}

							public void onAnimationEnd(Animation animation) {
								((ViewGroup) layout.getParent()).removeView(layout);

								// commit
								mBlocks.myBlockModels.get(dialogStep).mPostcondition.executePostCondition(mDbGameAdapterBase,
										mGame, getResources(), dialogStep, mBlocks,
										new RegionCatalog());

							}
						});

						layout.startAnimation(aa);

					}
				};

				// Taps on the overlay background abort, while the buttons' own listeners handle
				// taps on the buttons themselves.
				layout.setOnClickListener(abortListn);

				Button b2 = (Button) layout.findViewById(R.id.button2);
				b2.setOnClickListener(abortListn);

				Button b = (Button) layout.findViewById(R.id.button1);
				b.setOnClickListener(confirmListn);

			}
		});
	}

}
