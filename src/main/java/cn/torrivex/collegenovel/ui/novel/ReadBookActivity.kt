package cn.torrivex.collegenovel.ui.novel

import androidx.appcompat.app.AppCompatActivity

/**
 * The reader.
 */
class ReadBookActivity : AppCompatActivity()
