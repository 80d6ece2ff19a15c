/*
 * Pairs a string id with an integer type and a position.
 */
package cn.torrivex.collegenovel.data

data class Dislike(var id: String, var type: Int, var position: Int)
