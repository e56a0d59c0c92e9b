package fr;

/** Told which side of a CustomHeader was tapped: 0 the right slot, 1 the left slot. */
public interface HeaderInterface {
    void changeFragment(int id);
}
