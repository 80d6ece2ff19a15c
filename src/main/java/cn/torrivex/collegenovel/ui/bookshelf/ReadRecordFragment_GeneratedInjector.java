/*
 * Declares the method a component implements to inject a ReadRecordFragment's dependencies.
 */
package cn.torrivex.collegenovel.ui.bookshelf;

public interface ReadRecordFragment_GeneratedInjector {

  void injectReadRecordFragment(ReadRecordFragment readRecordFragment);
}
