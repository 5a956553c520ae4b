package app.subtitle;

/**
 * The outcome of a subtitle download request: SuccessResult with the download URL and file name,
 * or ErrorResult with the server's or the exception's message.
 */
public abstract class EnglishTitlesState {
}
