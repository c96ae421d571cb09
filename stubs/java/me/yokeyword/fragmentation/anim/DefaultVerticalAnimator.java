// Stand-in for Fragmentation (me.yokeyword:fragmentationx, not served), written from the project's callers.
package me.yokeyword.fragmentation.anim;

/** 竖直方向的转场（原库用自带的 v_fragment_* 动画资源，项目里没有这些资源，id 保持 0 即不播放）。 */
public class DefaultVerticalAnimator extends FragmentAnimator {
}
