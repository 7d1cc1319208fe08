package unnamed;

/** Asks the play page to use a movie ticket on the episode it last found locked. */
public class RequestUserMovieTicketEvent {
}
