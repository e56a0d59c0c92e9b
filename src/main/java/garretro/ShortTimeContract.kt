package garretro

/** A screen showing a short-time employer's job list (GarreTroShortTimeActivity). */
interface ShortTimeContract
