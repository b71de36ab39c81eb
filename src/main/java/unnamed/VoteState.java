/*
 * Holds a vote id with up and down values, each -1 by default; with no changes, toString prints
 * "up:-1, down:-1, vId:null".
 */
package unnamed;

public final class VoteState {
    public String voteId;
    public int upVote = -1;
    public int downVote = -1;

    @Override
    public final String toString() {
        StringBuilder sb = StringBuilderFactory.create("up:");
        sb.append(this.upVote);
        sb.append(", down:");
        sb.append(this.downVote);
        sb.append(", vId:");
        sb.append(this.voteId);
        return sb.toString();
    }
}
