// Host stand-in: the host's verifier of a submission bill on submit; all its checks are the base's.
package com.dornemex.shr.compensation.integrate.verify;

public class SubmitBillVerify extends AbstractSubmitBillVerify
{
}
