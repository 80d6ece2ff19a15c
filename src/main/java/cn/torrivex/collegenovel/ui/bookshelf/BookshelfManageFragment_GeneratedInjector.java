/*
 * Declares the method a component implements to inject a BookshelfManageFragment's dependencies.
 */
package cn.torrivex.collegenovel.ui.bookshelf;

public interface BookshelfManageFragment_GeneratedInjector {

  void injectBookshelfManageFragment(BookshelfManageFragment bookshelfManageFragment);
}
