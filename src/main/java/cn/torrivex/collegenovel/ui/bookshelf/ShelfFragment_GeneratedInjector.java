/*
 * Declares the method a component implements to inject a ShelfFragment's dependencies.
 */
package cn.torrivex.collegenovel.ui.bookshelf;

public interface ShelfFragment_GeneratedInjector {

  void injectShelfFragment(ShelfFragment shelfFragment);
}
