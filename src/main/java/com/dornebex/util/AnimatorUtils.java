/*
 * Slides a view along the x axis to a given offset over one second, notifies an optional listener
 * at the end, and lets callers check whether that slide is running or cancel it.
 */
package com.dornebex.util;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.View;

public class AnimatorUtils {

	private AnimatorSet hideSmallViewAnim;
	private Context mContext;


	public AnimatorUtils(Context context) {
		this.mContext = context;
		// Each hide call starts a new AnimatorSet, so cancel and isRunning refer to the latest
		// animation.
		hideSmallViewAnim = new AnimatorSet();
	}


	// 执行隐藏悬浮小图标动画
	public void doHideSmallView(View v, final int length, final ViewAnimListener reduceAnimListen) {
		// 设置 平移动画
		ObjectAnimator parentAnim = ObjectAnimator.ofFloat(v, "translationX", new float[] {0f, 2, length });
		// An earlier set is not cancelled here; it keeps running, while only this new one is
		// tracked.
		hideSmallViewAnim = new AnimatorSet();
		hideSmallViewAnim.play(parentAnim);
		// With three values (0, 2 and length) spread over 1000 ms, the view passes offset 2 at the
		// halfway point, then moves the rest of the way.
		hideSmallViewAnim.setDuration(1000);
		hideSmallViewAnim.start();
		// Attached after start(), which matters little since only the end callback does anything.
		hideSmallViewAnim.addListener(new Animator.AnimatorListener() {
			@Override
			public void onAnimationStart(Animator animation) {}
			@Override
			public void onAnimationRepeat(Animator animation) {}
			@Override
			public void onAnimationEnd(Animator animation) {
				// Android animators also call onAnimationEnd after cancel(), so end() runs for
				// cancelled slides too.
				if (reduceAnimListen != null) {
					reduceAnimListen.end();
				}
			}

			@Override
			public void onAnimationCancel(Animator animation) {}
		});
	}
	//是否在进行悬浮小图标动画
	public boolean isSmallViewAnimRunning(){
		// The set made in the constructor never started, so this returns false before the first
		// slide.
		return hideSmallViewAnim.isRunning();
	}
	// 取消悬浮小图标动画
	public void cancleSmallViewAnim(){
		hideSmallViewAnim.cancel();
	}



	// 缩小动画监听
	public interface ViewReduceAnimListener {
		public void end(int complete);
	}
	public interface ViewAnimListener {
		public void end();
	}

}
