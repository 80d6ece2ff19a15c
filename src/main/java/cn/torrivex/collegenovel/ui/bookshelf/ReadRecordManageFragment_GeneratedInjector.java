/*
 * Declares the method a component implements to inject a ReadRecordManageFragment's dependencies.
 */
package cn.torrivex.collegenovel.ui.bookshelf;

public interface ReadRecordManageFragment_GeneratedInjector {

  void injectReadRecordManageFragment(ReadRecordManageFragment readRecordManageFragment);
}
