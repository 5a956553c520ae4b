package app.media8;

// A continuation class that holds the state of the resolveMediaSource function when it is suspended.
public final class SourceContinuation extends ij.c_2 {
    // Variables to store the state of the function at the point of suspension.
    public String firstString;
    public String secondString;
    public String thirdString;
    public long longValue;
    /**
     * The low bits hold the resume point. OR-ing bit 31 on each resume keeps that point and flags
     * that this call is a resume.
     */
    public int label;
    public Object result;
    // A reference to the outer EmbyRepository instance.
    public final EmbyRepository repository;
    // Constructor for the continuation that takes the EmbyRepository instance and a parent continuation.
    public SourceContinuation(EmbyRepository repository, ij.c_2 continuation) {
        super(continuation);
        this.repository = repository;
    }
    // This method is called to resume the resolveMediaSource function.
    @Override
    public final Object invokeSuspend(Object obj) {
        // Store the result of the suspension.
        this.result = obj;
        // Mark the state as resumed.
        this.label |= Integer.MIN_VALUE;
        // Call the resolveMediaSource function again to resume it from where it left off.
        EmbyRepository repository = this.repository;
        // Every argument except this continuation is null, so the resumed call must read its
        // inputs from the fields saved above.
        return repository.resolveMediaSource(null, null, null, null, null,this);
    }
}
