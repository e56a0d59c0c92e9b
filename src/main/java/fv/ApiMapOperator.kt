package fv

/** Marks a screen that takes skill chat socket events as their API data (the skill chat room). */
interface ApiMapOperator
