/*
 * Shows the episode picker: ten stage buttons in a horizontal scroller, of which at most the first
 * four can be enabled, each unlocked by the stored status of the last mission of the previous
 * stage. Tapping a stage stores its zero-based index in the shared DAO as curStage, shows a
 * full-screen hint image, and on confirmation starts SubStage for a result. When SubStage returns,
 * the buttons and their cleared-count labels are recomputed from the DAO. Once the status of
 * mission 40 is neither 0 nor 1, a delayed popup offers the full version through a market search
 * link.
 */
package com.jalvorio.android.breakitfree;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.RelativeLayout;

import com.jalvorio.android.resource.MySoundPlayer;

/**
 * Keeps no progress of its own; every check asks the DAO singleton again, so a refresh always
 * reflects what SubStage and its children last stored.
 */
public class Stage extends Activity {
	  
	/** Called when the activity is first created. */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStageUI();
    }
    
    /**
     * The order matters: the DAO and sound pool are set up before any listener can use them, and
     * the layout must be inflated before any findViewById call.
     */
    private void initStageUI() {
    	// The returned instance is not kept; this call only makes sure the DAO has been obtained
    	// with this Activity before the stage buttons are read.
    	DAO.getInstance(this);
    	MySoundPlayer.initSounds(this);
    	setContentView(R.layout.stage);
    	// Makes the hardware volume keys adjust the music stream, which the button sounds play on,
    	// while this screen is in front.
    	setVolumeControlStream(AudioManager.STREAM_MUSIC);
		HorizontalScrollView mControlsView = (HorizontalScrollView) findViewById(R.id.scrollView);
		mControlsView.setHorizontalScrollBarEnabled(false);
		Button stage1 = (Button) findViewById(R.id.stage1);
		Button stage2 = (Button) findViewById(R.id.stage2);
		Button stage3 = (Button) findViewById(R.id.stage3);
		Button stage4 = (Button) findViewById(R.id.stage4);
		Button stage5 = (Button) findViewById(R.id.stage5);
		Button stage6 = (Button) findViewById(R.id.stage6);
		Button stage7 = (Button) findViewById(R.id.stage7);
		Button stage8 = (Button) findViewById(R.id.stage8);
		Button stage9 = (Button) findViewById(R.id.stage9);
		Button stage10 = (Button) findViewById(R.id.stage10);
		
		// Each listener writes the zero-based stage index and passes the one-based hint number.
		// For example, stage3 sets curStage 2 and shows h3, and SubStage then lists missions 21 to
		// 30.
		stage1.setOnClickListener(new Button.OnClickListener(){

			@Override
			public void onClick(View v) {
				DAO.getInstance(Stage.this).curStage = 0;
				showHintDialog(1);
			}});
		
		stage2.setOnClickListener(new Button.OnClickListener(){

			@Override
			public void onClick(View v) {
				DAO.getInstance(Stage.this).curStage = 1;
				showHintDialog(2);
			}});
		
		stage3.setOnClickListener(new Button.OnClickListener(){

			@Override
			public void onClick(View v) {
				DAO.getInstance(Stage.this).curStage = 2;
				showHintDialog(3);
			}});
		
		stage4.setOnClickListener(new Button.OnClickListener(){

			@Override
			public void onClick(View v) {
				DAO.getInstance(Stage.this).curStage = 3;
				showHintDialog(4);
			}});
		
		stage5.setOnClickListener(new Button.OnClickListener(){

			@Override
			public void onClick(View v) {
				DAO.getInstance(Stage.this).curStage = 4;
				showHintDialog(5);
			}});
		
		stage6.setOnClickListener(new Button.OnClickListener(){

			@Override
			public void onClick(View v) {
				DAO.getInstance(Stage.this).curStage = 5;
				showHintDialog(6);
			}});
		
		stage7.setOnClickListener(new Button.OnClickListener(){

			@Override
			public void onClick(View v) {
				DAO.getInstance(Stage.this).curStage = 6;
				showHintDialog(7);
			}});
		
		stage8.setOnClickListener(new Button.OnClickListener(){

			@Override
			public void onClick(View v) {
				DAO.getInstance(Stage.this).curStage = 7;
				showHintDialog(8);
			}});
		
		stage9.setOnClickListener(new Button.OnClickListener(){

			@Override
			public void onClick(View v) {
				DAO.getInstance(Stage.this).curStage = 8;
				showHintDialog(9);
			}});
		
		stage10.setOnClickListener(new Button.OnClickListener(){

			@Override
			public void onClick(View v) {
				DAO.getInstance(Stage.this).curStage = 9;
				showHintDialog(10);
			}});
		
		// Runs after the listeners are attached, so buttons that stored progress leaves locked are
		// disabled before the user can tap them.
		refreshStageButtonStatus();
    }

    /**
     * Plays the button sound and a 10 ms vibration, then shows a cancelable translucent
     * full-screen dialog whose background is the hint picture for imageId. Values outside 1 to 10
     * match no case and leave the layout's own background.
     */
    private void showHintDialog(int imageId) {
    	MySoundPlayer.playSoundInPool(MySoundPlayer.button_snd);
    	Vibrator v = (Vibrator)getSystemService(Context.VIBRATOR_SERVICE);
    	v.vibrate(10);
    	final Dialog d = new Dialog(this, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
		d.setCancelable(true);
		d.setContentView(R.layout.dialog_hints);
		
		RelativeLayout hint_bg = (RelativeLayout)d.findViewById(R.id.hint_bg);
		switch (imageId) {
		case 1:
			hint_bg.setBackgroundResource(R.drawable.h1); 
			break;
		case 2:
			hint_bg.setBackgroundResource(R.drawable.h2); 
			break;
		case 3:
			hint_bg.setBackgroundResource(R.drawable.h3); 
			break;
		case 4:
			hint_bg.setBackgroundResource(R.drawable.h4); 
			break;
		case 5:
			hint_bg.setBackgroundResource(R.drawable.h5); 
			break;
		case 6:
			hint_bg.setBackgroundResource(R.drawable.h6); 
			break;
		case 7:
			hint_bg.setBackgroundResource(R.drawable.h7); 
			break;
		case 8:
			hint_bg.setBackgroundResource(R.drawable.h8); 
			break;
		case 9:
			hint_bg.setBackgroundResource(R.drawable.h9); 
			break;
		case 10:
			hint_bg.setBackgroundResource(R.drawable.h10); 
			break;
		}
		
		Button b = (Button) d.findViewById(R.id.hint_go);
		b.setOnClickListener(new Button.OnClickListener(){

			@Override
			public void onClick(View v) {
				MySoundPlayer.playSoundInPool(MySoundPlayer.button_snd);
				Vibrator vr =(Vibrator)getSystemService(Context.VIBRATOR_SERVICE);
	    		vr.vibrate(10);
				// The dialog is dismissed before SubStage starts so that it is not still showing
				// when the user comes back.
				d.dismiss();
				Intent intent = new Intent (Stage.this, SubStage.class);
		    	// Request code 100 is not checked on return; onActivityResult refreshes for any
		    	// result.
		    	startActivityForResult(intent, 100);
			}
    	});
		d.show();
	}

	/**
	 * Recomputes which stage buttons are enabled and what they show. It is called once at startup
	 * and again after every return from SubStage.
	 */
	public void refreshStageButtonStatus() {
		final Button stage1 = (Button) findViewById(R.id.stage1);
		final Button stage2 = (Button) findViewById(R.id.stage2);
		final Button stage3 = (Button) findViewById(R.id.stage3);
		final Button stage4 = (Button) findViewById(R.id.stage4);
		final Button stage5 = (Button) findViewById(R.id.stage5);
		final Button stage6 = (Button) findViewById(R.id.stage6);
		final Button stage7 = (Button) findViewById(R.id.stage7);
		final Button stage8 = (Button) findViewById(R.id.stage8);
		final Button stage9 = (Button) findViewById(R.id.stage9);
		final Button stage10 = (Button) findViewById(R.id.stage10);
		// Stage N+1 unlocks when mission 10*N has any status other than 0 or 1. For example,
		// stage3 needs mission 20, the last mission of stage 2.
		if(DAO.getInstance(this).getMissionStatus(10) == 0 || DAO.getInstance(this).getMissionStatus(10) == 1) {
			stage2.setEnabled(false);
			stage2.setBackgroundResource(R.drawable.ep_disable);
		} else {
			stage2.setEnabled(true);
			stage2.setBackgroundResource(R.drawable.ep2_button);
		}
		
		if(DAO.getInstance(this).getMissionStatus(20) == 0 || DAO.getInstance(this).getMissionStatus(20) == 1) {
			stage3.setEnabled(false);
			stage3.setBackgroundResource(R.drawable.ep_disable);
		} else {
			stage3.setEnabled(true);
			stage3.setBackgroundResource(R.drawable.ep3_button);
		}
		
		if(DAO.getInstance(this).getMissionStatus(30) == 0 || DAO.getInstance(this).getMissionStatus(30) == 1) {
			stage4.setEnabled(false);
			stage4.setBackgroundResource(R.drawable.ep_disable);
		} else {
			stage4.setEnabled(true);
			stage4.setBackgroundResource(R.drawable.ep4_button);
		}
		
		// Stages 5 to 10 are always disabled and blank, whatever the stored progress.
		stage5.setEnabled(false);
		stage6.setEnabled(false);
		stage7.setEnabled(false);
		stage8.setEnabled(false);
		stage9.setEnabled(false);
		stage10.setEnabled(false);
		stage5.setBackgroundResource(R.drawable.ep_disable);
		stage6.setBackgroundResource(R.drawable.ep_disable);
		stage7.setBackgroundResource(R.drawable.ep_disable);
		stage8.setBackgroundResource(R.drawable.ep_disable);
		stage9.setBackgroundResource(R.drawable.ep_disable);
		stage10.setBackgroundResource(R.drawable.ep_disable);
		
		// last free mission cleared: offer the full version
		if(!(DAO.getInstance(this).getMissionStatus(40) == 0 || DAO.getInstance(this).getMissionStatus(40) == 1)) {
			// The popup is delayed rather than shown at once because this method runs from
			// onCreate and onActivityResult, before the window may have focus.
			delayshowFullPopupAlert();
		}
		
		updateStageButtonText (1,stage1);
		updateStageButtonText (2,stage2);
		updateStageButtonText (3,stage3);
		updateStageButtonText (4,stage4);
		stage5.setText("");
		stage6.setText("");
		stage7.setText("");
		stage8.setText("");
		stage9.setText("");
		stage10.setText("");
		
	}

	/**
	 * Counts the missions 10*(buttonId-1)+1 to 10*(buttonId-1)+10 whose status is 2 or 3. For
	 * buttonId 3 that is missions 21 to 30.
	 */
	private void updateStageButtonText(int buttonId, Button stageButton) {
		int count = 0;
		for(int i = 1 ; i <= 10 ; i++ ) {
			int result = DAO.getInstance(this).getMissionStatus( 10 * (buttonId - 1)  + i );
			if(buttonId == 1) System.out.println("result = " + result );
			if(result == 2 || result ==3) count++;
		}
		// Stage 1 always shows its count. Other stages show it only when the gating mission
		// 10*(buttonId-1) has status 2 or 3, e.g. "4/10" on stage 3 once mission 20 qualifies;
		// otherwise the label is empty.
		if(buttonId == 1 || DAO.getInstance(this).getMissionStatus( 10 * (buttonId - 1)  ) ==2 || DAO.getInstance(this).getMissionStatus( 10 * (buttonId - 1)  ) ==3 )
			stageButton.setText(count + "/" + 10);
		else stageButton.setText("");
	}
	/**
	 * Refreshes before calling super, so new unlocks appear whichever way SubStage finished.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		refreshStageButtonStatus();
		super.onActivityResult(requestCode, resultCode, data);
	}
	
	/**
	 * Id passed to showDialog; onCreateDialog switches on the same value.
	 */
	final int DIALOG_SQUARE_ADS = 1;
	private void showFullPopupAlert() {
		showDialog(DIALOG_SQUARE_ADS);
	}
	
	/**
	 * Opens the URI with a browsable ACTION_VIEW intent. Any exception, such as no app able to
	 * handle the URI, is printed and swallowed, so the caller carries on.
	 */
	public void startWebView(String linkURL) {
        try {
            Intent i = new Intent();
            i.setAction(Intent.ACTION_VIEW);
            i.addCategory(Intent.CATEGORY_BROWSABLE);
            i.setData(Uri.parse(linkURL));
            startActivity(i);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

	/**
	 * The Handler is built on the thread that calls this, here the UI thread, so the Runnable runs
	 * there after 500 ms.
	 */
	private void delayshowFullPopupAlert() {
		Handler myHandler = new Handler();
			myHandler.postDelayed(new Runnable() { 
				public void run() {
					// Skips the dialog if, by the time the delay ends, another window or activity
					// has taken focus.
					if( Stage.this.hasWindowFocus())
						showFullPopupAlert(); 
				} 
			}, 500);
	}
	
	/**
	 * Managed-dialog callback: Activity calls it the first time showDialog is used with an id and
	 * reuses the result afterwards, so the message is built once per activity instance.
	 */
	@Override
	protected Dialog onCreateDialog(int id) {
	    Dialog dialog;
	    switch(id) {

	    case DIALOG_SQUARE_ADS:
	        AlertDialog.Builder builder = new AlertDialog.Builder(this);
	        // The dialog cannot be dismissed with the back key; the user must pick either the
	        // market button or cancel.
	        builder.setMessage(Html.fromHtml("<p>Congratulation! You've completed all levels in free version!</p> <p>Download the full version and enjoy all 100 levels now.</p>"))
	               .setCancelable(false)
	               .setPositiveButton(R.string.gomarket, new DialogInterface.OnClickListener() {
	                   public void onClick(DialogInterface dialog, int id) {
	                		// Hands the market search URI to startWebView, which swallows the
	                		// failure if no app can open it.
	                		startWebView("market://search?q=com.jalvorio.android.breakit");
	                   }
	               })
	               .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
	                   public void onClick(DialogInterface dialog, int id) {
	                        dialog.cancel();
	                   }
	               });
	        dialog = builder.create();
	        break;
	    default:
	        dialog = super.onCreateDialog(id);
	        break;
	    }
	    return dialog;
	}

	@Override
	protected void onPrepareDialog(int id, Dialog dialog) {
	    super.onPrepareDialog(id, dialog);
	}
}
