package com.garretec.tv.data.scraper.ai;

public final class JobCancelHandler implements uj.l_2 {
    public final int variant;
    public final ao.p_2 job;

    public JobCancelHandler(ao.p_2 call, int i) {
        this.variant = i;
        this.job = call;
    }

    @Override
    public final Object invoke(Object obj) {
        // Every variant does the same thing, cancelling the job, so the variant value never
        // changes the outcome.
        switch (this.variant) {
            case 0:
                this.job.cancel();
                return aj.a1_2.a;
            case 1:
                this.job.cancel();
                return aj.a1_2.a;
            default:
                this.job.cancel();
                return aj.a1_2.a;
        }
    }
}
