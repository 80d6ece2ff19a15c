/*
 * Pairs a classification id with an Int image resource.
 */
package cn.torrivex.collegenovel.data

/**
 * An immutable value with no JSON mapping.
 */
data class PrimaryClassification(
    val id: Int,
    val imageResource: Int
)
