package menulayout

/** Which header buttons of the MRT menu show: back and close, back alone, or close alone. */
enum class MRTMenuLayoutType {
    BOTH, BACK, CLOSE
}
