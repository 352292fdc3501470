package app.clock.ui;

/** The shape appearance a ShapeState is built for; the state itself carries the corner size it draws with. */
public final class ShapeModel {
}
