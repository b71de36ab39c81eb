/*
 * Computes extreme times over a network of task milestones by recursing through each milestone's
 * links. computeEarliestTime keeps the minimum time reached and computeLatestTime keeps the
 * maximum. Both stop at milestones of a TerminalTask and skip links that lead back to the same
 * task. A task's own start and end pair is bridged separately, using the task duration.
 */
package unnamed;

import java.util.ArrayList;

public final class CriticalPathCalculator {

	public Task root = null;

	public ArrayList<Task> nodes = new ArrayList<Task>();

	public CriticalPathCalculator(Task root) {
		this.root = root;
	}

	/**
	 * Adds each linked milestone's duration to the incoming time before recursing, then keeps the
	 * smallest of the incoming time and all results.
	 */
	public final long computeEarliestTime(Milestone milestone, long ealiestTime) {
		// follow the links to milestones of other tasks
		Task task = milestone.task;
		// A terminal task ends this branch of the recursion, and the time passed in is returned
		// unchanged.
		if (task instanceof TerminalTask) {
			return ealiestTime;
		}
		int candidate = milestone.links.size();
		long result = ealiestTime;
		for(int i=0;i<candidate;i++)
		{
			Linkable link = (Linkable) milestone.links.get(i);
			if (link instanceof Milestone)
			{
				Milestone tempMilestone = (Milestone)link;
				// Links back to the same task are skipped here; the step below handles the start
				// and end pair of one task.
				if(tempMilestone.task != task) {
					result = Math.min(result, computeEarliestTime(tempMilestone, tempMilestone.duration + ealiestTime));
				}
			}
		}

		
		// For an end milestone at 100 with task duration 30, the start time is 70. The result is
		// the minimum of itself, the start milestone's recursion at 70, and 70 minus the start
		// milestone's own duration.
		if(milestone == task.endMilestone) { // end milestone
			long duration = task.getDuration();
			Milestone startMilestone = task.startMilestone;
			long startTime = ealiestTime - duration;
			long earliestTimeStart = Math.min(result, computeEarliestTime(startMilestone, startTime));
			result = Math.min(earliestTimeStart, startTime - task.startMilestone.duration);
		}
		return result;
	}

	public final long computeLatestTime(Milestone milestone, long latestTime) {
		// follow the links to milestones of other tasks
		Task task = milestone.task;
		if (task instanceof TerminalTask) {
			return latestTime;
		}
		int candidate = milestone.links.size();
		long result = latestTime;
		for(int i=0;i<candidate;i++)
		{
			Linkable link = (Linkable) milestone.links.get(i);
			if (link instanceof Milestone)
			{
				Milestone tempMilestone = (Milestone)link;
				if(tempMilestone.task != task) {
					result = Math.max(result, computeLatestTime(tempMilestone, tempMilestone.duration + latestTime));
				}
			}
		}

		// For a start milestone at 100 with duration 30, the end time is 130. The result is the
		// maximum of itself, the end milestone's recursion at 130, and 130 plus the end
		// milestone's duration.
		if(milestone == task.startMilestone) { // start milestone
			long duration = task.getDuration();
			Milestone endMilestone = task.endMilestone;
			long endTime = latestTime + duration;
			long earliesttimeEnd = Math.max(result, computeLatestTime(endMilestone, endTime));
			result = Math.max(earliesttimeEnd, endTime + task.endMilestone.duration);
		}
		return result;
	}
}
