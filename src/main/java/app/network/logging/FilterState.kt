package app.network.logging

/**
 * Where-to-work picks kept across the register and where-set screens: how many tags each group
 * has selected (the clear buttons show for a count above 0), whether the tags are being restored
 * to their saved state, and whether the selection changed since the register screen opened it.
 */
object FilterState {
    @JvmField var countOfBtn = 0
    @JvmField var countOfTV = 0
    @JvmField var countOfPipeline = 0
    @JvmField var isDefaultStateNow = false
    @JvmField var whereSetChanged = false
}
