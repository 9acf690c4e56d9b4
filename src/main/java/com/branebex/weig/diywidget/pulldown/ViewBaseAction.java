package com.branebex.weig.diywidget.pulldown;

/**
 * Be used as the basic action of the pulldown layout.
 */
public interface  ViewBaseAction {
	/**
	 * 显示
	 */
	void show();

	/**
	 * 隐藏
	 */
	void hide();


}
